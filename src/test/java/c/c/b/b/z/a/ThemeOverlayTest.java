/*
 * Robolectric tests that call a_2.a with the application context and attribute sets built in code.
 * They check which context comes back and whether its theme is light. The cases are: no overlay
 * attribute, a dark platform theme given as materialThemeOverlay, a context that is already
 * wrapped, and an overlay combined with a view's own android:theme.
 */
package c.c.b.b.z.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.app.uttarpradeshbhulekh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Always sets materialThemeOverlay to the dark platform Material theme; an optional first
     * argument is added as android:theme, and any further arguments are ignored.
     */
    private static AttributeSet overlay(String... viewTheme) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material");
        return viewTheme.length == 0 ? attrs.build() : attrs.addAttribute(android.R.attr.theme, viewTheme[0]).build();
    }

    /**
     * A fresh TypedValue has data 0, so an attribute that is false or does not resolve both count
     * as dark here.
     */
    private static boolean light(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void overlayWrapsContextOnce() {
        // With no overlay attribute, the exact same context object is expected back, not a
        // wrapper.
        assertSame(app, a_2.a(app, Robolectric.buildAttributeSet().build(), 0, 0));
        Context themed = a_2.a(app, overlay(), 0, 0);
        assertEquals(android.R.style.Theme_Material, ((ContextThemeWrapper) themed).getThemeResId());
        assertFalse(light(themed));
        // Passing the wrapped context through again is expected to return it as is, so a second
        // overlay pass adds no second wrapper.
        assertSame(themed, a_2.a(themed, overlay(), 0, 0));
    }

    @Test
    public void viewThemeWinsOverOverlay() {
        // The overlay alone gives a dark theme, so a light result shows that the view's own
        // android:theme takes precedence over it.
        assertTrue(light(a_2.a(app, overlay("@android:style/Theme.Material.Light"), 0, 0)));
    }
}
