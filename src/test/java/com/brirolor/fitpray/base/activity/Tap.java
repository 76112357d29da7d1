package com.brirolor.fitpray.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Test helper: a tap on a view, then the main thread runs what it posted. ButterKnife's click listener
 * ignores taps until the main thread has run its static re-enable; a test that ended right after a tap
 * leaves it off for the tests after it, so the flag is set on first.
 */
public final class Tap {

    public static void on(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Tap() {
    }
}
