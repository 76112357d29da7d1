package com.brirolor.fitpray.function.home.activity.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.fitpray.function.home.activity.listener.OnItemTouchListener;

/**
 * Drag-and-drop rules for a RecyclerView that turn each drag step or swipe into adapter positions
 * and pass them to an OnItemTouchListener. Long-press dragging can be switched on and off at
 * runtime through setSort. Swiping by touch is reported as disabled.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {
    private OnItemTouchListener mListener;
    /**
     * Starts true, so long-press dragging works until setSort(false) is called.
     */
    private boolean sort = true;

    public MyItemTouchHelper(OnItemTouchListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        //返回滑动类型 一般是限制上下左右操作
        //上下左右拖拽
        final int dragFlags = ItemTouchHelper.UP
                | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT;
        final int swipeFlags = ItemTouchHelper.START;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        //进行拖拽或滑动的时候是回调方法
        int fromPosition = holder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The listener's return value tells ItemTouchHelper whether the item really moved.
        return mListener.onMove(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int i) {
        //进行侧滑时回调
        mListener.onSwiped(holder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Read by ItemTouchHelper at the start of each long press, so a change made through
        // setSort applies to the next gesture.
        return sort;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }

}
