// Stand-in for the app-open ad manager; no ads are served here.
package c.b.a;

import android.app.Application;

public class b_2 {
    public b_2(Application application) {
    }
}
