/*
 * Robolectric tests of the launch path: SplashActivity choosing between registration and main, the
 * two-step registration form, and MainActivity's bar buttons. The static helpers are shared with
 * the other test classes. def opens the same private preference file the app uses. nextStarted
 * pops the next started intent and checks its target class. shown drains the main looper so a
 * pending fragment commit applies before main_container is read.
 */
package info.mobicornapp.yourule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragments.AccountFragment;
import app.fragments.DashboardFragment;
import app.fragments.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static SharedPreferences def() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("def", Context.MODE_PRIVATE);
    }

    static Intent nextStarted(android.app.Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void firstStartRegistersAndOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toRegister = nextStarted(splash, RegisterActivity.class);
        assertTrue(splash.isFinishing());

        // The intent the splash started is reused to build the registration activity, as the
        // system would.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        View first = register.findViewById(R.id.firstScreen);
        View second = register.findViewById(R.id.secondScreen);
        register.findViewById(R.id.startButton).performClick();
        Animation slide = first.getAnimation();
        // The animation advances only when sampled. Time 0 starts the slide, and the second screen
        // already shows while the first is still visible. Sampling past the duration ends it, and
        // the first screen becomes GONE.
        slide.getTransformation(0, new Transformation());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        slide.getTransformation(slide.getDuration() + 1, new Transformation());
        assertEquals(View.GONE, first.getVisibility());

        ((EditText) register.findViewById(R.id.firstName)).setText("Anna");
        ((EditText) register.findViewById(R.id.lastName)).setText("Petrova");
        ((RadioButton) register.findViewById(R.id.female)).setChecked(true);
        register.findViewById(R.id.registerButton).performClick();
        // apply() has already updated the in-memory store, so the saved names and gender label can
        // be read right after the click.
        assertEquals("Anna", def().getString("firstName", null));
        assertEquals("Petrova", def().getString("lastName", null));
        assertEquals(register.getString(R.string.female), def().getString("gender", null));

        Intent toMain = nextStarted(register, MainActivity.class);
        // Built from the intent that registration started, MainActivity shows the dashboard, whose
        // greeting includes the first name just stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Fragment dashboard = shown(main);
        assertTrue(dashboard instanceof DashboardFragment);
        TextView text = dashboard.getView().findViewById(R.id.congratulationsText);
        assertTrue(text.getText().toString().contains("Anna"));
    }

    @Test
    public void startWithStoredNameOpensMain() {
        def().edit().putString("firstName", "Anna").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void barButtonsPutTheirFragments() {
        // Each bar click queues a replace, and shown idles the looper so the commit applies before
        // the type check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navNotifications).performClick();
        assertTrue(shown(main) instanceof NotificationsFragment);
        main.findViewById(R.id.navAccount).performClick();
        assertTrue(shown(main) instanceof AccountFragment);
        main.findViewById(R.id.navDashboard).performClick();
        assertTrue(shown(main) instanceof DashboardFragment);
    }
}
