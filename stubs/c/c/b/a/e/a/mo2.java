// Stand-in for the Mobile Ads SDK's settings manager: one shared instance, its listeners waiting
// for initialization, and its service.
package c.c.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import c.c.b.a.a.a0.b_2;
import c.c.b.a.a.a0.c_2;

public class mo2 {
    private static mo2 i;

    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public fn2 c_4;
    public boolean d;
    public boolean e;
    public b_2 h;

    public static mo2 e() {
        synchronized (mo2.class) {
            if (i == null) {
                i = new mo2();
            }
            return i;
        }
    }

    public b_2 a() {
        return new no2(this);
    }

    public String b() {
        return "0";
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new fn2();
        }
    }

    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
