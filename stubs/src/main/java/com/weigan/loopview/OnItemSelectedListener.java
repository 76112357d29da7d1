// Stand-in for LoopView's com.weigan.loopview.OnItemSelectedListener (LoopView is not served on Maven Central):
// told the index of the item a LoopView settles on after the user turned it.
package com.weigan.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
