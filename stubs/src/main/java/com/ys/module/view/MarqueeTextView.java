// Stand-in for com.ys.module.view.MarqueeTextView (a private helper library that no registry serves):
// a TextView that always counts as focused, so a single-line marquee text scrolls; used from layouts.
package com.ys.module.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
