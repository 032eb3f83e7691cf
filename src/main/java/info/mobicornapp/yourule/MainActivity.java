/*
 * Opens the private def preference store and wires three bar buttons. Each button builds a fresh
 * fragment and swaps it into main_container through one replace-and-commit helper. The dashboard
 * is added only on a fresh start, because after recreation the fragment manager restores whatever
 * was shown and adding again would replace it. The prefs field stays null until onCreate runs.
 */
package info.mobicornapp.yourule;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragments.AccountFragment;
import app.fragments.DashboardFragment;
import app.fragments.NotificationsFragment;

/**
 * Holds main_container and the bar whose buttons put the dashboard, notifications or account in it.
 */
public class MainActivity extends FragmentActivity {
    public SharedPreferences prefs;

    public static SharedPreferences getPrefs(MainActivity activity) {
        return activity.prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("def", MODE_PRIVATE);

        findViewById(R.id.navDashboard).setOnClickListener(v -> show(new DashboardFragment()));
        findViewById(R.id.navNotifications).setOnClickListener(v -> show(new NotificationsFragment()));
        findViewById(R.id.navAccount).setOnClickListener(v -> show(new AccountFragment()));

        if (savedInstanceState == null) {
            show(new DashboardFragment());
        }
    }

    private void show(Fragment fragment) {
        // commit() does not apply the change at once. The new fragment appears only after the main
        // looper runs, which is why the tests idle it before reading main_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
