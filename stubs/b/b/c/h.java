// Stand-in for AndroidX AppCompat's AppCompatActivity: an Activity that hands out its action bar.
package b.b.c;

import android.app.Activity;

public class h extends Activity {
    private t a;

    public t o() {
        if (a == null) {
            a = new t(this);
        }
        return a;
    }
}
