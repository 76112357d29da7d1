/*
 * Binds the two row views of an edit-card item, the drag handle and the name label, into the
 * ViewHolder's fields by id, and clears them again on unbind.
 */
package com.brirolor.fitpray.function.home.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class EditCardRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private EditCardRecyclerAdapter.ViewHolder target;

  public EditCardRecyclerAdapter$ViewHolder_ViewBinding(EditCardRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dragImg = Utils.findRequiredViewAsType(source, R.id.item_edit_card_drag_img, "field 'dragImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_edit_card_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCardRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragImg = null;
    target.nameTv = null;
  }
}
