package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.l;

/** Stand-in: the support library's activity, shrunk to c. */
public class c extends Activity {
    public l f() { return new l(getFragmentManager()); }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) super.onBackPressed();
    }
}
