// Stand-in for the Mobile Ads SDK's initialization callback: marks the manager set up and hands
// each queued listener the status.
package c.c.b.a.e.a;

import android.content.Context;

import c.c.b.a.a.a0.c_2;

public class lo2 implements Runnable {
    private final mo2 a;

    public lo2(mo2 manager, Context context) {
        a = manager;
    }

    @Override
    public void run() {
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            for (c_2 listener : a.a) {
                listener.a(a.a());
            }
            a.a.clear();
        }
    }
}
