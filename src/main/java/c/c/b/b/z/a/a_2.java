package c.c.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.app.uttarpradeshbhulekh.R;

/**
 * Wraps the context of inflated views with the theme overlay defined in {@link R.attr#materialThemeOverlay}.
 */
public class a_2 {

    public static final int[] a =
            new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] b = new int[]{R.attr.materialThemeOverlay};

    public static Context a(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
        // Index 0 is the only entry in b, so it holds the overlay resource, with 0 when the view,
        // its default style and the theme supply none.
        final int themeOverlayResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // A context that already carries this overlay id is returned as is, so nested inflation
        // never wraps the same overlay twice.
        final boolean sameTheme = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        // If there's no overlay or the context is already themed with it, bail out now.
        if (themeOverlayResId == 0 || sameTheme) {
            return context;
        }

        // Wrap the original context with the new theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayResId);

        // Read the theme set on the view itself, if any.
        final TypedArray t = context.obtainStyledAttributes(attributeSet, a);
        // Indices follow array a: 0 is android:theme, 1 is the app theme attribute.
        final int baseThemeResId = t.getResourceId(0, 0);
        final int appCompatThemeResId = t.getResourceId(1, 0);
        t.recycle();

        // Attempt to apply the base theme, preferring the one read from the android:theme attribute.
        final int baseThemeResIdToApply = baseThemeResId != 0 ? baseThemeResId : appCompatThemeResId;
        if (baseThemeResIdToApply != 0) {
            // The view's own theme is applied on top with force set to true, so its values win
            // over the overlay's where both define an attribute.
            themedContext.getTheme().applyStyle(baseThemeResIdToApply, true);
        }
        return themedContext;
    }

}
