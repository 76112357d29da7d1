// Stand-in for cn.enjoytoday.shadow.ShadowLayout (not served on Maven Central): the layout that draws a shadow
// around its content; here a plain FrameLayout (no shadow), used from layouts.
package cn.enjoytoday.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
