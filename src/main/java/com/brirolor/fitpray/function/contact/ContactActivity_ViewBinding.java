/*
 * Binds ContactActivity's views to its fields and sends taps on four of them to its onClick, then
 * undoes all of this in unbind. The constructor looks up each view in the source layout by id. It
 * fails at once, with a message naming the field, if a required view is missing or has the wrong
 * type. The clickable views are also kept in fields of this class so unbind can detach their
 * listeners. unbind works only once: it clears target and throws on any later call.
 */
package com.brirolor.fitpray.function.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.SideBar;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View backIvView;

  private View contactAddIvView;

  private View cancelTvView;

  private View view2;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_add_iv, "field 'contactAddIv' and method 'onClick'");
    target.contactAddIv = Utils.castView(view, R.id.contact_add_iv, "field 'contactAddIv'", ImageView.class);
    contactAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactAddLl = Utils.findRequiredViewAsType(source, R.id.contact_add_ll, "field 'contactAddLl'", LinearLayout.class);
    target.noContactTv = Utils.findRequiredViewAsType(source, R.id.contact_no_data_tv, "field 'noContactTv'", TextView.class);
    target.listRl = Utils.findRequiredViewAsType(source, R.id.contact_list_rl, "field 'listRl'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.contact_search_view, "field 'searchView'", SearchView.class);
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'sideBar'", SideBar.class);
    // This view has no field on the activity and is looked up only to attach the click handler.
    // view2 keeps it so unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.contact_sync_iv, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above catch every later call.
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.backIv = null;
    target.titleTv = null;
    target.titleRl = null;
    target.contactAddIv = null;
    target.contactAddLl = null;
    target.noContactTv = null;
    target.listRl = null;
    target.searchView = null;
    target.contactListView = null;
    target.cancelTv = null;
    target.sideBar = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    contactAddIvView.setOnClickListener(null);
    contactAddIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
