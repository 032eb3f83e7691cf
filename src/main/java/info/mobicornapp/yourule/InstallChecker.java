/*
 * Opens the private preference file named def when constructed, the same store MainActivity and
 * the tests use, and hands it out through the static getter.
 */
package info.mobicornapp.yourule;

import android.content.Context;
import android.content.SharedPreferences;

public class InstallChecker {
    public SharedPreferences prefs;

    public InstallChecker(Context context) {
        prefs = context.getSharedPreferences("def", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(InstallChecker checker) {
        return checker.prefs;
    }
}
