/*
 * Connects a TownshipAdapter.ViewHolder to the TextView with id name in its row, and clears that
 * field again on unbind. Calling unbind twice throws.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class TownshipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TownshipAdapter.ViewHolder target;

  public TownshipAdapter$ViewHolder_ViewBinding(TownshipAdapter.ViewHolder target, View source) {
    this.target = target;

    // This fails when the row has no view with this id or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TownshipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
