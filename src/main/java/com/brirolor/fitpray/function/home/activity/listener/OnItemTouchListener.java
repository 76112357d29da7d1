package com.brirolor.fitpray.function.home.activity.listener;

/**
 * Receives drag moves and swipes as adapter positions.
 */
public interface OnItemTouchListener {
    boolean onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
