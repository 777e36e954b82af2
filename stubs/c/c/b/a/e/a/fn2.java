// Stand-in for the Mobile Ads SDK's service: nothing leaves the process; A6 runs the wrapped
// initialization callback.
package c.c.b.a.e.a;

import android.os.RemoteException;

import c.c.b.a.c.b_2;

public class fn2 {
    public void m1(mo2.a_2 listener) throws RemoteException {
    }

    public void D2(cb adapterCreator) throws RemoteException {
    }

    public void v0() throws RemoteException {
    }

    public void A6(String appId, b_2<? extends Runnable> callback) throws RemoteException {
        callback.a.run();
    }
}
