/*
 * Robolectric tests of the dashboard fragment that MainActivity shows first. The helpers startMain
 * and dialogText are imported by the other test classes. startMain builds MainActivity and drains
 * the main looper so the first fragment is committed. dialogText joins a dialog's title and
 * message with a bar for one-line comparison. The tests cover the intro ending on the
 * congratulations view, the clickable policy spans, the lets-go button and asset reading.
 */
package info.mobicornapp.yourule;

import static info.mobicornapp.yourule.StartTest.def;
import static info.mobicornapp.yourule.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.fragments.DashboardFragment;
import app.payment.flow.QuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static MainActivity startMain() {
        // setup() runs the activity through create, start, resume and visible. The idle afterwards
        // applies the fragment commit that onCreate left pending.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The dialog's title and message, as shown. */
    static String dialogText(Dialog dialog) {
        // The title id comes from appcompat's R because these are androidx AlertDialogs, while the
        // message uses the framework id.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + "|"
                + ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void introEndsInZoomedCongratulations() {
        def().edit().putString("firstName", "Anna").commit();
        // Sets the animator duration scale to 1 so animators run with their real duration, and
        // idling the looper then plays the intro through to its end.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        MainActivity main = startMain();
        View root = shown(main).getView();
        String text = ((TextView) root.findViewById(R.id.congratulationsText)).getText().toString();
        // The greeting must contain the stored first name, both the min and max integer resources,
        // and the currency string.
        for (String part : new String[]{"Anna", "" + main.getResources().getInteger(R.integer.min),
                "" + main.getResources().getInteger(R.integer.max), main.getString(R.string.currency)}) {
            assertTrue(text, text.contains(part));
        }
        View intro = root.findViewById(R.id.dashboardAnim);
        View congratulations = root.findViewById(R.id.congratulations);
        assertEquals(View.INVISIBLE, congratulations.getVisibility());

        // The window becomes visible, so the intro plays; the slide-up and zoom-in run to their end.
        ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, intro.getVisibility());
        assertEquals(View.VISIBLE, congratulations.getVisibility());
        assertEquals(1f, congratulations.getAlpha(), 0f);
    }

    @Test
    public void policyLinksOpenTheirTexts() {
        MainActivity main = startMain();
        DashboardFragment dashboard = (DashboardFragment) shown(main);
        TextView policy = dashboard.getView().findViewById(R.id.policyAgree);
        Spanned text = (Spanned) policy.getText();
        // Offsets 56 to 71 and 74 to 93 are where the two clickable spans must sit in the policy
        // text, so they have to move if that string changes. The first span opens the terms asset
        // formatted with the admin e-mail. The second opens the user-policy asset unformatted.
        text.getSpans(56, 71, ClickableSpan.class)[0].onClick(policy);
        assertEquals(main.getString(R.string.terms) + "|"
                        + String.format(dashboard.readAssetText("terms.txt"), main.getString(R.string.admEmail)),
                dialogText(ShadowDialog.getLatestDialog()));
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.admEmail)));
        text.getSpans(74, 93, ClickableSpan.class)[0].onClick(policy);
        assertEquals(main.getString(R.string.userpolicy) + "|" + dashboard.readAssetText("userpolicy.txt"),
                dialogText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void letsGoOpensTheQuizEvenOnADoubleTap() {
        MainActivity main = startMain();
        View letsGo = shown(main).getView().findViewById(R.id.letsGo);
        letsGo.performClick();
        // A second tap in a row must still leave the quiz shown and quest at 1, so the second tap
        // does not count again.
        letsGo.performClick();
        assertTrue(shown(main) instanceof QuizFragment);
        assertEquals(1, def().getInt("quest", 0));
    }

    @Test
    public void missingAssetReadsAsEmpty() {
        DashboardFragment dashboard = (DashboardFragment) shown(startMain());
        // A missing asset must read as an empty string instead of throwing.
        assertEquals("", dashboard.readAssetText("missing.txt"));
    }
}
