/*
 * Finds the fragment's banner view by id under a root view and stores it in the fragment, and
 * later clears that reference; unbind is valid only once per instance.
 */
package com.example.haodichess.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.haodichess.R;
import com.youth.banner.Banner;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target) {
    // Uses the target's window decor view as the root to search for the banner.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind finds target already null and throws, so call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
