// Stand-in for the Mobile Ads SDK's logger: writes to android.util.Log.
package c.c.b.a.a.z;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Ads";

    public static void v2(String message) {
        Log.w(TAG, message);
    }

    public static void j2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
