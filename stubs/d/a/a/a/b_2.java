// Stand-in for the keyboard-visibility library's lifecycle callback: when its activity is
// destroyed, the layout listener is removed and the callback unregisters itself.
package d.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class b_2 implements Application.ActivityLifecycleCallbacks {
    private final Activity a;
    private final e b;

    public b_2(Activity activity, e unregistrar) {
        a = activity;
        b = unregistrar;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == a) {
            b.a();
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
