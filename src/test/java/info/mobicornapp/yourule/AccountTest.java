/*
 * Robolectric tests of the account screen, driven through MainActivity's account bar button and
 * the shared def preferences. Each test writes keys such as firstName, gender, sum, quest and
 * paySt, then reopens the screen so it is rebuilt from them. It then checks texts, drawables and
 * visibilities. Other tests follow the payment-info and delete dialogs, and the questionnaire card
 * into QuizFragment or ResultFragment. The delete test turns the process exit into a catchable
 * exception, then checks what was wiped and the alarm left to relaunch SplashActivity.
 */
package info.mobicornapp.yourule;

import static info.mobicornapp.yourule.DashboardTest.dialogText;
import static info.mobicornapp.yourule.DashboardTest.startMain;
import static info.mobicornapp.yourule.StartTest.def;
import static info.mobicornapp.yourule.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.fragments.AccountFragment;
import app.payment.flow.QuizFragment;
import app.payment.flow.ResultFragment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Clicking the bar button commits a fresh AccountFragment. shown() idles the looper so the
     * replace has landed before the view is read, and calling this again rebuilds the screen from
     * the current prefs.
     */
    static View openAccount(MainActivity main) {
        main.findViewById(R.id.navAccount).performClick();
        return shown(main).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the profile picture was
     * created from, so it can be compared with R.drawable ids.
     */
    static int pictureRes(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.profilePicture)).getDrawable()).getCreatedFromResId();
    }

    /**
     * ShadowDialog keeps the most recently shown dialog. The cast expects the account screen to
     * have built an androidx AlertDialog.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountWithoutAnswersShowsNoData() {
        MainActivity main = startMain();
        // Prefs are written after startMain but before the account screen opens, so the new
        // fragment reads them when created. With sum 250 the balance must contain "250 " followed
        // by the currency string.
        def().edit().putString("firstName", "Ivan").putString("lastName", "Petrov").putInt("sum", 250)
                .putString("gender", main.getString(R.string.male)).commit();
        View root = openAccount(main);
        assertEquals("Ivan Petrov", text(root, R.id.userName));
        assertTrue(text(root, R.id.userBalance).contains("250 " + main.getString(R.string.currency)));
        assertEquals(R.drawable.ic_profile_man, pictureRes(root));
        assertTrue(text(root, R.id.noData).contains("Ivan"));
        // No quest key is stored here, so the questionnaire card must stay GONE while the no-data
        // text greets the stored first name.
        assertEquals(View.GONE, root.findViewById(R.id.questionare).getVisibility());
    }

    @Test
    public void accountWithAnswersAndPaymentShowsCardAndWarning() {
        MainActivity main = startMain();
        def().edit().putString("gender", main.getString(R.string.female)).putInt("quest", 4).commit();
        View root = openAccount(main);
        assertEquals(R.drawable.ic_profile_woman, pictureRes(root));
        assertEquals(View.GONE, root.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.questionare).getVisibility());
        // A stored quest of 4 is expected to appear as 3 in the count text.
        assertTrue(text(root, R.id.questCount).contains("3"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.questCount).getVisibility());

        // Setting paySt to 1 and reopening switches the card: the count hides and the warning
        // shows.
        def().edit().putInt("paySt", 1).commit();
        root = openAccount(main);
        assertEquals(View.GONE, root.findViewById(R.id.questCount).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.warning).getVisibility());
    }

    @Test
    public void paymentIconOpensPaymentInfo() {
        MainActivity main = startMain();
        openAccount(main).findViewById(R.id.addPaymentMethod).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(main.getString(R.string.paymentInfo) + "|" + main.getString(R.string.paymentInfoError),
                dialogText(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal runs on the main looper, so the looper is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void questionnaireCardOpensQuizOrResult() {
        MainActivity main = startMain();
        // A stored quest makes the card usable. Without paySt a click opens the quiz, and with
        // paySt 1 it opens the result.
        def().edit().putInt("quest", 2).commit();
        openAccount(main).findViewById(R.id.questionare).performClick();
        assertTrue(shown(main) instanceof QuizFragment);

        def().edit().putInt("paySt", 1).commit();
        openAccount(main).findViewById(R.id.questionare).performClick();
        assertTrue(shown(main) instanceof ResultFragment);
    }

    @Test
    public void deleteAsksThenClearsEverythingAndExits() throws Exception {
        MainActivity main = startMain();
        def().edit().putString("firstName", "Anna").commit();
        // A cached file and a cookie give the delete action something to clear; both are checked
        // at the end.
        File cached = new File(main.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[]{1});
        CookieManager.getInstance().setCookie("https://example.com", "id=1");
        View root = openAccount(main);

        root.findViewById(R.id.deleteAccount).performClick();
        AlertDialog dialog = latestDialog();
        // The negative button only dismisses, so the stored name must survive it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("Anna", def().getString("firstName", null));

        root.findViewById(R.id.deleteAccount).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work runs when the looper idles and ends in System.exit. The
        // installed SecurityManager allows every permission but throws on checkExit, so the test
        // lives on to inspect the result. The finally block puts the previous manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the process should exit");
        } catch (SecurityException expected) {
            // The message carries the status passed to exit, here 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertFalse(def().contains("firstName"));
        // Before exiting, the delete action must leave a scheduled alarm whose PendingIntent
        // targets SplashActivity. With firstName gone, that launch leads to registration.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertFalse(cached.exists());
    }

    /**
     * deleteRecursive is expected to return true for a removable nested tree, and false for null
     * or a path that does not exist.
     */
    @Test
    public void deleteRecursiveStopsAtWhatItCannotDelete() throws Exception {
        AccountFragment account = new AccountFragment();
        File dir = Files.createTempDirectory("tree").toFile();
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        Files.write(new File(sub, "a.txt").toPath(), new byte[]{1});
        assertTrue(account.deleteRecursive(dir));
        assertFalse(dir.exists());

        assertFalse(account.deleteRecursive(null));
        assertFalse(account.deleteRecursive(new File(dir, "missing")));

        // A dangling link is neither a file nor a directory: the walk stops and its folder stays.
        assertTrue(dir.mkdir());
        Files.createSymbolicLink(new File(dir, "link").toPath(), new File(dir, "gone").toPath());
        assertFalse(account.deleteRecursive(dir));
        assertTrue(dir.exists());
    }
}
