// Stand-in for the keyboard-visibility library's global-layout listener: the keyboard counts as
// open when the window's visible frame is more than a quarter shorter than the root view.
package d.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class c_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View a;
    private final d_2 b;
    private boolean open;

    public c_2(Activity activity, View root, d_2 listener) {
        a = root;
        b = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        a.getWindowVisibleDisplayFrame(visible);
        int height = a.getRootView().getHeight();
        int gap = height - visible.height();
        boolean nowOpen = gap > height / 4;
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        if (open) {
            b.onSoftKeyboardOpened(gap);
        } else {
            b.onSoftKeyboardClosed();
        }
    }
}
