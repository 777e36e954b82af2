// Stand-in for Material's FloatingActionButton: a button whose context goes through the
// theme-overlay helper, as Material's views do.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import c.c.b.b.z.a.a_2;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(a_2.a(context, attrs, 0, 0), attrs);
    }
}
