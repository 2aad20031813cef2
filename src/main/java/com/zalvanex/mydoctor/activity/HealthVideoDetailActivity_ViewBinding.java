/*
 * Connects HealthVideoDetailActivity's content text and base layout fields to their views, and
 * clears both on unbind.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HealthVideoDetailActivity_ViewBinding implements Unbinder {
  private HealthVideoDetailActivity target;

  public HealthVideoDetailActivity_ViewBinding(HealthVideoDetailActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthVideoDetailActivity_ViewBinding(HealthVideoDetailActivity target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    // Each lookup throws if its id is absent or the view is not of the expected type.
    target.rlBaseLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'rlBaseLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthVideoDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.rlBaseLayout = null;
  }
}
