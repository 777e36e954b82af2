// Stand-in for the Mobile Ads SDK's initialization status; no ads are served here.
package c.c.b.a.a.a0;

public class b_2 {
}
