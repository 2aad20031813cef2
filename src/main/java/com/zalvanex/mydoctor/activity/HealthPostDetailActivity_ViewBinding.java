/*
 * Connects HealthPostDetailActivity's content text view to its layout and clears it on unbind.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HealthPostDetailActivity_ViewBinding implements Unbinder {
  private HealthPostDetailActivity target;

  public HealthPostDetailActivity_ViewBinding(HealthPostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthPostDetailActivity_ViewBinding(HealthPostDetailActivity target, View source) {
    this.target = target;

    // Binding throws if txtContent is missing from the layout or is not a TextView.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthPostDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}
