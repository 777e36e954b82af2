// Stand-in for the Mobile Ads SDK's flags; a3 is the initialization flag, on.
package c.c.b.a.e.a;

import android.content.Context;

public class l0 {
    public static final b0<Boolean> a3 = new b0<>(true);

    public static void a(Context context) {
    }
}
