// Stand-in for BooheeRuler's yanzhikai.ruler.KgNumberLayout (BooheeRuler is not served on Maven Central): the
// layout that would show a ruler's number; the code only places it, so it is a plain FrameLayout; used from layouts.
package yanzhikai.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KgNumberLayout extends FrameLayout {

    public KgNumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
