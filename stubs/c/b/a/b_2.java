// Stand-in for the app-open ad manager; no ads are served here, it only keeps the Application.
package c.b.a;

import android.app.Application;

public class b_2 {
    private final Application a;

    public b_2(Application application) {
        a = application;
    }
}
