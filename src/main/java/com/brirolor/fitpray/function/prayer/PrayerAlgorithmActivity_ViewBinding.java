/*
 * Butter Knife binding for PrayerAlgorithmActivity that looks up five views by id into the
 * activity's fields. No click listeners are wired here, because the activity sets its own in init.
 * unbind nulls the fields and may run only once.
 */
package com.brirolor.fitpray.function.prayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class PrayerAlgorithmActivity_ViewBinding implements Unbinder {
  private PrayerAlgorithmActivity target;

  public PrayerAlgorithmActivity_ViewBinding(PrayerAlgorithmActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrayerAlgorithmActivity_ViewBinding(PrayerAlgorithmActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.prayer_algorithm_rl = Utils.findRequiredViewAsType(source, R.id.prayer_algorithm_rl, "field 'prayer_algorithm_rl'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.method_choice_list, "field 'listView'", ListView.class);
    target.algorithmName = Utils.findRequiredViewAsType(source, R.id.algorithm_name_tv, "field 'algorithmName'", TextView.class);
  }

  @Override
  public void unbind() {
    PrayerAlgorithmActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prayer_algorithm_rl = null;
    target.img_back = null;
    target.title_name = null;
    target.listView = null;
    target.algorithmName = null;
  }
}
