/*
 * Provides test helpers that draw views and windows into bitmaps and search the view tree. draw
 * gives a view that was never laid out a size before rendering it, and screen stacks dialog
 * windows over the activity window the way the window manager would. save writes a PNG, while
 * visibleTexts and findByText walk the tree depth-first, skipping views that are not shown.
 */
package com.brirolor.fitpray;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: draws windows into a bitmap and lists the texts on screen. */
public final class Screens {

    /** Software capture: draws a (root) view into a bitmap of its laid-out size. */
    public static Bitmap draw(View root) {
        // A view with no size yet is measured at most the display width and at its natural height,
        // then laid out at that size. Without this, a zero width or height would reach
        // createBitmap, which rejects it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            root.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        return bmp;
    }

    /** The activity window with the given windows (dialogs) on top, placed by gravity, dimmed behind. */
    public static Bitmap screen(Window activityWindow, List<Window> above) {
        Bitmap base = draw(activityWindow.getDecorView());
        Canvas c = new Canvas(base);
        for (Window w : above) {
            WindowManager.LayoutParams lp = w.getAttributes();
            // Each window with FLAG_DIM_BEHIND darkens everything already drawn, including earlier
            // dialogs, before it is itself drawn. For example, a dimAmount of 0.6 gives alpha 153.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Bitmap top = draw(w.getDecorView());
            int v = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Only vertical gravity is honoured: TOP places the window at 0, BOTTOM places it
            // flush with the bottom, and anything else centres it. For example, a 600 px dialog on
            // a 1920 px base gets y = 660. Horizontally, every window is centred.
            int y = v == Gravity.TOP ? 0 : v == Gravity.BOTTOM ? base.getHeight() - top.getHeight() : (base.getHeight() - top.getHeight()) / 2;
            c.drawBitmap(top, (base.getWidth() - top.getWidth()) / 2f, y, null);
        }
        return base;
    }

    public static File save(Bitmap bmp, String path) throws IOException {
        File file = new File(path).getAbsoluteFile();
        // The path is made absolute first, so getParentFile is not null even for a bare file name.
        // mkdirs then creates any missing folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Texts of the shown TextViews (buttons included), in tree order. */
    public static List<String> visibleTexts(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so returning here also skips
        // every descendant of a hidden group.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Empty texts are skipped, and each entry is prefixed with the view's simple class
            // name, as in "Button: OK".
            texts.add(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** The shown view under root whose text is exactly text (e.g. a dialog's button), or null. */
    public static View findByText(View root, String text) {
        // The root is checked before its children, and the first match in depth-first order wins.
        // contentEquals compares characters, so styled (spanned) text matches its plain string.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Screens() {
    }
}
