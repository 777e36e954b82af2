// Stand-in for the Mobile Ads SDK's registry: j.f reads a flag's value.
package c.c.b.a.e.a;

public class xl2 {
    public static final xl2 j = new xl2();

    public final a_2 f = new a_2();

    public static class a_2 {
        public <T> T a(b0<T> flag) {
            return flag.a;
        }
    }
}
