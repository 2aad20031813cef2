/*
 * Connects a PharmacyListByCategoryAdapter.ViewHolder to its row: the constructor finds the
 * pharmacyName text view and the pharmacyImage image view inside the source view and stores them
 * in the holder's fields. unbind clears those fields again, and calling it a second time throws.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PharmacyListByCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PharmacyListByCategoryAdapter.ViewHolder target;

  public PharmacyListByCategoryAdapter$ViewHolder_ViewBinding(
      PharmacyListByCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.pharmacyName, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.pharmacyImage, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PharmacyListByCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
