// Stand-in for the Mobile Ads SDK's object wrapper handed to its service.
package c.c.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
