// Stand-in for com.ys.module.view.SimpleSpacesItemDecoration (a private helper library that no registry serves):
// a RecyclerView item decoration that puts a space on the chosen sides of every item: the first size on the top and
// bottom, the second on the left and right; hands on to RecyclerView.ItemDecoration.
package com.ys.module.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int topBottomSpace;
    private final int leftRightSpace;
    private final boolean top;
    private final boolean bottom;
    private final boolean left;
    private final boolean right;

    public SimpleSpacesItemDecoration(int topBottomSpace, int leftRightSpace, boolean top, boolean bottom, boolean left, boolean right) {
        this.topBottomSpace = topBottomSpace;
        this.leftRightSpace = leftRightSpace;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left ? leftRightSpace : 0, top ? topBottomSpace : 0,
                right ? leftRightSpace : 0, bottom ? topBottomSpace : 0);
    }
}
