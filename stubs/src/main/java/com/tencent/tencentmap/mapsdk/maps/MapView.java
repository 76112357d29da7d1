// Stand-in for the Tencent map SDK's com.tencent.tencentmap.mapsdk.maps.MapView (Tencent's map SDK is not served on
// Maven Central; the map is not rebuilt): a plain view in place of the map; it draws no map tiles, only the
// coordinates its camera looks at. The lifecycle calls have nothing to start or stop; used from layouts.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition position = map.getCameraPosition();
        if (position != null) {
            canvas.drawText(String.format(Locale.US, "%.5f, %.5f", position.target.latitude, position.target.longitude),
                    getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
