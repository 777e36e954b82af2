// Stand-in for the Mobile Ads SDK's flag: holds its value.
package c.c.b.a.e.a;

public class b0<T> {
    public final T a;

    public b0(T value) {
        a = value;
    }
}
