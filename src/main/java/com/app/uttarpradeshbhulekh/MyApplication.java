/*
 * At startup, registers a listener with an empty body and runs a one-time setup on a shared mo2
 * instance, holding that instance's lock. The flags d and e decide the path. If d is already set,
 * only the listener is added. If e is set, a() is called. Otherwise d is set and the setup calls
 * run in order. A RemoteException is logged and ends the setup. Finally, c.b.a.b_2 is constructed
 * with the application.
 */
package com.app.uttarpradeshbhulekh;

import android.app.Application;
import android.os.RemoteException;

import c.c.b.a.a.a0.b_2;
import c.c.b.a.a.a0.c_2;
import c.c.b.a.a.z.a_2;
import c.c.b.a.e.a.cb;
import c.c.b.a.e.a.gl;
import c.c.b.a.e.a.l0;
import c.c.b.a.e.a.lo2;
import c.c.b.a.e.a.mo2;
import c.c.b.a.e.a.no2;
import c.c.b.a.e.a.oo2;
import c.c.b.a.e.a.wa;
import c.c.b.a.e.a.xl2;

public class MyApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        // The callback does nothing, so nothing at startup waits on its result.
        c_2 listener = new c_2() {
            @Override
            public void a(b_2 status) {
            }
        };

        // initialize the Mobile Ads SDK
        mo2 settingManager = mo2.e();
        synchronized (settingManager.b) {
            if (settingManager.d) {
                mo2.e().a.add(listener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                // d is set before the setup calls, so any later entry into this block only adds
                // its listener and does not run the setup again.
                settingManager.d = true;
                mo2.e().a.add(listener);
                try {
                    if (wa.b == null) {
                        wa.b = new wa();
                    }
                    wa.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.m1(settingManager.new a_2(null));
                    settingManager.c_4.D2(new cb());
                    settingManager.c_4.v0();
                    settingManager.c_4.A6(null, new c.c.b.a.c.b_2<>(new lo2(settingManager, this)));
                    l0.a(this);
                    // The fallback path runs only when both tests fail; it sets h and posts oo2
                    // with the listener through gl.b.
                    if (!xl2.j.f.a(l0.a3) && !settingManager.b().endsWith("0")) {
                        a_2.v2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new no2(settingManager);
                        gl.b.post(new oo2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    a_2.j2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        new c.b.a.b_2(this);
    }

}
