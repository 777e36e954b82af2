// Stand-in for the Mobile Ads SDK's task that hands one listener the manager's status.
package c.c.b.a.e.a;

import c.c.b.a.a.a0.c_2;

public class oo2 implements Runnable {
    private final mo2 a;
    private final c_2 b;

    public oo2(mo2 manager, c_2 listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.h);
    }
}
