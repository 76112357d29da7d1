/*
 * Spaces the items of a RecyclerView. Every item gets a bottom gap of twice space, and a side gap
 * of space on one edge chosen by the parity of its layout position. The sides are mirrored for
 * right-to-left locales.
 */
package com.brirolor.fitpray.function.home.fragment.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    //items间的间隔大小，单位是px
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 2*space;

        // With a left-to-right locale, even positions such as 0 and 2 get the gap on their right
        // and odd positions get it on their left. The direction comes from the default locale, not
        // from the RecyclerView itself.
        if(parent.getChildLayoutPosition(view)%2==0){
            //偶数
            if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_LTR){
                outRect.right = space;
            }else{
                outRect.left = space;
            }
        }else{
            //奇数
            if(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_LTR){
                outRect.left = space;
            }else{
                outRect.right = space;
            }
        }
    }
}
