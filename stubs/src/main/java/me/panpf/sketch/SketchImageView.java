// Stand-in for Sketch's me.panpf.sketch.SketchImageView (Sketch is not served on Maven Central): the image view of
// the Sketch image loader; the code only uses it as an ImageView, so it is a plain one, used from layouts.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SketchImageView extends AppCompatImageView {

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
