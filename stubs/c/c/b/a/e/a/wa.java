// Stand-in for the Mobile Ads SDK's adapter initializer; no adapters are loaded here.
package c.c.b.a.e.a;

import android.content.Context;

public class wa {
    public static wa b;

    public void a(Context context, String appId) {
    }
}
