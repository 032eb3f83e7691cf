package info.mobicornapp.yourule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens registration when no first name is stored, else the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only presence matters: an empty stored first name still routes to MainActivity.
        boolean registered = getSharedPreferences("def", MODE_PRIVATE).contains("firstName");
        startActivity(new Intent(this, registered ? MainActivity.class : RegisterActivity.class));
        finish();
    }
}
