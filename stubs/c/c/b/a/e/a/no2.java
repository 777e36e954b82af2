// Stand-in for the Mobile Ads SDK's status of a manager.
package c.c.b.a.e.a;

import c.c.b.a.a.a0.b_2;

public class no2 extends b_2 {
    public no2(mo2 manager) {
    }
}
