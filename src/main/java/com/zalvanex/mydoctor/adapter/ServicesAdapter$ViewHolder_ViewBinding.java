/*
 * Connects a ServicesAdapter.ViewHolder to its single servicesname text view, found in the row by
 * id, and clears that field again on unbind. A second unbind throws.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class ServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ViewHolder target;

  public ServicesAdapter$ViewHolder_ViewBinding(ServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // This fails if the id is missing or the view is not a TextView.
    target.servicesname = Utils.findRequiredViewAsType(source, R.id.servicesname, "field 'servicesname'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesname = null;
  }
}
