// Stand-in for AndroidX AppCompat's action bar: q marks it hidden by the app, g applies that to
// the activity's window action bar when the window has one.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class t {
    public boolean q;
    private final Activity a;

    public t(Activity activity) {
        a = activity;
    }

    public void g(boolean fromSystem) {
        ActionBar bar = a.getActionBar();
        if (bar == null) {
            return;
        }
        if (q) {
            bar.hide();
        } else {
            bar.show();
        }
    }
}
