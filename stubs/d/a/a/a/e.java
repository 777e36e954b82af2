// Stand-in for the keyboard-visibility library's unregistrar: removes the layout listener.
package d.a.a.a;

import android.app.Activity;

public class e {
    private final c_2 a;

    public e(Activity activity, c_2 listener) {
        a = listener;
    }

    public void a() {
        a.a.getViewTreeObserver().removeOnGlobalLayoutListener(a);
    }
}
