/*
 * Stores the row's txtTitle TextView and imgPost ImageView in HealthPostAdapter.ViewHolder, and
 * unbind nulls both fields and releases the holder.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HealthPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthPostAdapter.ViewHolder target;

  public HealthPostAdapter$ViewHolder_ViewBinding(HealthPostAdapter.ViewHolder target, View source) {
    // Both lookups search only beneath source, the row view.
    this.target = target;

    // Throws if an id is missing from row_health_post or has another view type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Throws, naming the field, if imgPost is absent or is not an ImageView.
    target.imgPost = Utils.findRequiredViewAsType(source, R.id.imgPost, "field 'imgPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthPostAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgPost = null;
  }
}
