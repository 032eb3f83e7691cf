package b.l.a;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for androidx.fragment's FragmentActivity under its shrunk name; hands on to
 * androidx.fragment.app.FragmentActivity.
 */
public class h extends FragmentActivity {

    /** Starts an activity from the fragment. */
    @SuppressWarnings("deprecation")
    public void a(f fragment, Intent intent, int requestCode, Bundle options) {
        startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /** The host of an attached fragment. */
    public static class a_2 extends l {
        public final h this$0;

        public a_2(h activity) {
            this.this$0 = activity;
        }
    }
}
