// Stand-in for the Mobile Ads SDK's main-thread handler.
package c.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class gl {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
