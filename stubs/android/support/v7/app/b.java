package android.support.v7.app;

import android.app.AlertDialog;
import android.content.*;

/** Stand-in: the support library's alert dialog, shrunk to b. */
public class b extends AlertDialog {
    b(Context context) { super(context); }

    public void a(CharSequence message) { setMessage(message); }

    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener) { setButton(which, text, listener); }

    public static class a_2 {
        private final Context context;

        public a_2(Context context) { this.context = context; }

        public b b() { return new b(context); }
    }
}
