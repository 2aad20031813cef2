/*
 * Wires AmbulanceDetailActivity's five text fields to their views when ButterKnife binds the
 * activity, and clears them on unbind. It sets no listeners, so unbind only drops references.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

/**
 * Binds the name, address, phone, other services and about us views; the phone view's id is
 * ambulancePhone while the field is txtAmbulancePhone.
 */
public class AmbulanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null after unbind.
   */
  private AmbulanceDetailActivity target;

  @UiThread
  public AmbulanceDetailActivity_ViewBinding(AmbulanceDetailActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbulanceDetailActivity_ViewBinding(AmbulanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout change that drops a view fails at bind time rather than later.
    target.ambulanceName = Utils.findRequiredViewAsType(source, R.id.ambulanceName, "field 'ambulanceName'", TextView.class);
    target.ambulanceAddress = Utils.findRequiredViewAsType(source, R.id.ambulanceAddress, "field 'ambulanceAddress'", TextView.class);
    target.txtAmbulancePhone = Utils.findRequiredViewAsType(source, R.id.ambulancePhone, "field 'txtAmbulancePhone'", TextView.class);
    target.ambulanceOtherServices = Utils.findRequiredViewAsType(source, R.id.ambulanceOtherServices, "field 'ambulanceOtherServices'", TextView.class);
    target.ambulanceAboutUs = Utils.findRequiredViewAsType(source, R.id.ambulanceAboutUs, "field 'ambulanceAboutUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbulanceDetailActivity target = this.target;
    // A second unbind throws; the target is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so any later setText on them throws a
    // NullPointerException.
    target.ambulanceName = null;
    target.ambulanceAddress = null;
    target.txtAmbulancePhone = null;
    target.ambulanceOtherServices = null;
    target.ambulanceAboutUs = null;
  }
}
