// Stand-in for the Mobile Ads SDK's adapter creator; no adapters are loaded here.
package c.c.b.a.e.a;

public class cb {
}
