package b.c.a;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for androidx.appcompat's AlertDialog under its shrunk name; hands on to
 * androidx.appcompat.app.AlertDialog.
 */
public class l extends AlertDialog {
    /** The dialog's controller: a(CharSequence) sets the message. */
    public final Controller c = new Controller();

    protected l(Context context) {
        super(context);
    }

    /** Sets a button. */
    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    public final class Controller {
        public void a(CharSequence message) {
            setMessage(message);
        }
    }

    /** The parameters a builder gathers. */
    public static final class Params {
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
    }

    /** Stand-in for AlertDialog.Builder under its shrunk name. */
    public static class a_2 {
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the message. */
        public a_2 a(CharSequence message) {
            a.h = message;
            return this;
        }

        /** Sets the positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.k = listener;
            return this;
        }

        /** Creates the dialog. */
        public l a() {
            l dialog = new l(context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            dialog.setCancelable(a.r);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public l b() {
            l dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
