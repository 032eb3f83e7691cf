/*
 * Robolectric tests of the notifications screen: its review list, the boom menu button and the two
 * items it reveals. Helpers open the screen through MainActivity's bar, drain the main looper, and
 * take the menu as the last child of the activity's content view. The tests match rows against
 * nameArray, otzyvyArray and the avatar drawables, and check the progress bar at the list end.
 * They follow the comment item into a dialog and the mail item into a chooser intent, and measure
 * the shape views that draw the button face.
 */
package info.mobicornapp.yourule;

import static info.mobicornapp.yourule.DashboardTest.dialogText;
import static info.mobicornapp.yourule.DashboardTest.startMain;
import static info.mobicornapp.yourule.StartTest.def;
import static info.mobicornapp.yourule.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shape.PrimaryShapeView;
import app.shape.SecondaryShapeView;

import lib.ui.menu.button.MenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View openNotifications(MainActivity main) {
        main.findViewById(R.id.navNotifications).performClick();
        return shown(main).getView();
    }

    /** Taps the boom menu button and returns the item buttons it shows over the screen. */
    static ViewGroup openMenu(MainActivity main, View root) {
        // The menu is expected to be added on top of android.R.id.content, so it is read as that
        // view's last child.
        root.findViewById(R.id.bmb).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    static int color(View view) {
        // getCurrent returns the drawable for the view's present state, so this reads either the
        // normal or the pressed colour of a state list.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    @Test
    public void listShowsTheReviewsAndProgressAtItsEnd() {
        MainActivity main = startMain();
        View root = openNotifications(main);
        RecyclerView list = root.findViewById(R.id.my_recycler_view);
        String[] names = main.getResources().getStringArray(R.array.nameArray);
        String[] reviews = main.getResources().getStringArray(R.array.otzyvyArray);
        // Expected avatar per row in adapter order; rows 3 and 6 use the generic profile pictures.
        int[] avatars = {R.drawable.m0, R.drawable.f1, R.drawable.f2, R.drawable.ic_profile_man, R.drawable.m4,
                R.drawable.m5, R.drawable.ic_profile_woman, R.drawable.f7, R.drawable.m8, R.drawable.f9};
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            // RecyclerView binds only rows near the viewport. Each row is scrolled to and laid out
            // first, otherwise findViewHolderForAdapterPosition would return null.
            list.scrollToPosition(i);
            idle();
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) item.findViewById(R.id.textViewName)).getText().toString());
            assertEquals(reviews[i], ((TextView) item.findViewById(R.id.textViewOtzyv)).getText().toString());
            assertEquals(avatars[i], shadowOf(((ImageView) item.findViewById(R.id.imageView)).getDrawable())
                    .getCreatedFromResId());
        }

        View progress = root.findViewById(R.id.progressBar);
        // Starting from the top, a scroll to the last row must show the progress bar and a scroll
        // back to the top must hide it again.
        list.smoothScrollToPosition(0);
        idle();
        list.smoothScrollToPosition(9);
        idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        list.smoothScrollToPosition(0);
        idle();
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void menuItemsOpenTheCommentDialogAndTheMailChooser() {
        MainActivity main = startMain();
        def().edit().putString("firstName", "Anna").putString("lastName", "Petrova").commit();
        View root = openNotifications(main);
        String[] titles = main.getResources().getStringArray(R.array.hamTitles);
        String[] descriptions = main.getResources().getStringArray(R.array.hamDesc);

        ViewGroup menu = openMenu(main, root);
        // Two items, in the same order as hamTitles and hamDesc: add comment, then send e-mail.
        assertEquals(2, menu.getChildCount());
        int[] icons = {R.drawable.ic_add_comment, R.drawable.ic_sendemail};
        for (int i = 0; i < 2; i++) {
            MenuButton button = (MenuButton) menu.getChildAt(i);
            assertEquals(titles[i], button.text);
            assertEquals(descriptions[i], button.subText);
            assertEquals(icons[i], shadowOf(((ImageView) button.getChildAt(0)).getDrawable()).getCreatedFromResId());
            assertEquals(8, button.getChildAt(0).getPaddingLeft());
        }
        MenuButton comment = (MenuButton) menu.getChildAt(0);
        // The comment item's background is gray normally and dark gray when pressed, while the
        // mail item uses colorPrimary.
        assertEquals(Color.GRAY, color(comment));
        comment.setPressed(true);
        assertEquals(Color.DKGRAY, color(comment));
        assertEquals(main.getColor(R.color.colorPrimary), color(menu.getChildAt(1)));

        comment.performClick();
        idle();
        // A click first removes the menu from the content view. It then opens the comment dialog,
        // whose description includes the stored first name.
        assertEquals(null, menu.getParent());
        assertEquals(main.getString(R.string.addCommentTitle) + "|" + main.getString(R.string.addCommentDesc, "Anna"),
                dialogText(ShadowDialog.getLatestDialog()));

        openMenu(main, root).getChildAt(1).performClick();
        // The mail item starts a chooser titled with the item's title. Its wrapped intent carries
        // the admin address, a subject built from app_name, and a body with the first and last
        // name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(titles[1], chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.admEmail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.subject, main.getString(R.string.app_name)),
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.body, "Anna", "Petrova"), email.getStringExtra(Intent.EXTRA_TEXT));

        // Once the fragment is replaced, the e-mail item has no host to start the chooser.
        View mail = openMenu(main, root).getChildAt(1);
        main.findViewById(R.id.navAccount).performClick();
        idle();
        try {
            mail.performClick();
            fail("a detached fragment has no host");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("not attached"));
        }
    }

    @Test
    public void boomButtonFaceIsDrawnWithShapeViews() {
        MainActivity main = startMain();
        ViewGroup bmb = openNotifications(main).findViewById(R.id.bmb);
        // The face has three children: a PrimaryShapeView body in darker_gray as wide as the
        // button, then two white SecondaryShapeView bars with the first above the second. Each bar
        // sits a quarter in and is half as wide, so a 200-pixel button gives left 50 and width
        // 100.
        assertEquals(3, bmb.getChildCount());
        View body = bmb.getChildAt(0);
        assertTrue(body instanceof PrimaryShapeView);
        assertEquals(bmb.getWidth(), body.getWidth());
        assertEquals(main.getColor(android.R.color.darker_gray),
                ((GradientDrawable) body.getBackground()).getColor().getDefaultColor());
        for (int i = 1; i < 3; i++) {
            View bar = bmb.getChildAt(i);
            assertTrue(bar instanceof SecondaryShapeView);
            assertEquals(bmb.getWidth() / 4, bar.getLeft());
            assertEquals(bmb.getWidth() / 2, bar.getWidth());
            assertEquals(Color.WHITE, ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());
        }
        assertTrue(bmb.getChildAt(1).getTop() < bmb.getChildAt(2).getTop());
    }
}
