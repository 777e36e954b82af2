// Stand-in for the Mobile Ads SDK's initialization-complete listener.
package c.c.b.a.a.a0;

public interface c_2 {
    void a(b_2 status);
}
