// Stand-in for AndroidX SwipeRefreshLayout: a downward pull, while its child can't scroll up,
// calls the refresh listener once.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface h {
        void onRefresh();
    }

    private h listener;
    private boolean refreshing;
    private boolean pulling;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(h listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View child = getChildAt(0);
                float distance = 64 * getResources().getDisplayMetrics().density;
                if (ev.getY() - startY > distance && (child == null || !child.canScrollVertically(-1))) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && listener != null) {
                    listener.onRefresh();
                }
                pulling = false;
                break;
        }
    }
}
