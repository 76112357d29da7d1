/*
 * Wires the four views of a Koran edit row into a KoranEditAdapter.ViewHolder by looking each one
 * up by id in the inflated row, and later sets those fields back to null. The constructor runs
 * first, and unbind may be called only once.
 */
package com.brirolor.fitpray.function.prayer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class KoranEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KoranEditAdapter.ViewHolder target;

  @UiThread
  public KoranEditAdapter$ViewHolder_ViewBinding(KoranEditAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in the row or the view found is not of the stated
    // class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.ivDrag, "field 'ivDrag'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    KoranEditAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivDrag = null;
    target.ivDel = null;
    target.ivTop = null;
  }
}
