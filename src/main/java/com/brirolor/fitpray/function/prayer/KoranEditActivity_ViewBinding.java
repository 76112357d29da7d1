/*
 * Butter Knife binding for KoranEditActivity. The constructor looks up the title bar and
 * RecyclerView into the activity's fields and sends clicks on the Save view to onClick. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class KoranEditActivity_ViewBinding implements Unbinder {
  private KoranEditActivity target;

  private View view7f090909;

  public KoranEditActivity_ViewBinding(KoranEditActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KoranEditActivity_ViewBinding(KoranEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.rcv_koran_edit = Utils.findRequiredViewAsType(source, R.id.rcv_koran_edit, "field 'rcv_koran_edit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    view7f090909 = view;
    // The debouncing listener filters rapid repeated clicks, so a fast double tap on Save does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    KoranEditActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rcv_koran_edit = null;

    // The listener is removed so the view no longer refers to the activity.
    view7f090909.setOnClickListener(null);
    view7f090909 = null;
  }
}
