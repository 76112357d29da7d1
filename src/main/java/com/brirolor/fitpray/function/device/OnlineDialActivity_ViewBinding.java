/*
 * Copies the title bar, refresh layout and grid of OnlineDialActivity's layout into its fields,
 * using the window's decor view as the root unless another root is given, and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has another type. unbind throws if
 * the bindings were already cleared.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class OnlineDialActivity_ViewBinding implements Unbinder {
  private OnlineDialActivity target;

  public OnlineDialActivity_ViewBinding(OnlineDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineDialActivity_ViewBinding(OnlineDialActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.online_dial_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.online_dial_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineDialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
