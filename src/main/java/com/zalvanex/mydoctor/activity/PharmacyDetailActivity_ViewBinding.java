/*
 * Connects the pharmacy detail screen's name, address and phone text views to the activity's
 * fields and sets them to null on unbind. Views are looked up by id in the decor view unless a
 * source view is passed, and unbind may run only once.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PharmacyDetailActivity_ViewBinding implements Unbinder {
  private PharmacyDetailActivity target;

  @UiThread
  public PharmacyDetailActivity_ViewBinding(PharmacyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyDetailActivity_ViewBinding(PharmacyDetailActivity target, View source) {
    this.target = target;

    target.pharmacyName = Utils.findRequiredViewAsType(source, R.id.pharmacyName, "field 'pharmacyName'", TextView.class);
    target.pharmacyAddress = Utils.findRequiredViewAsType(source, R.id.pharmacyAddress, "field 'pharmacyAddress'", TextView.class);
    // The field txtPharmacyPhone is bound from id pharmacyPhone, and singlePhoneCallTextView later
    // writes the clickable numbers into it.
    target.txtPharmacyPhone = Utils.findRequiredViewAsType(source, R.id.pharmacyPhone, "field 'txtPharmacyPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.pharmacyName = null;
    target.pharmacyAddress = null;
    target.txtPharmacyPhone = null;
  }
}
