/*
 * Connects a PromotionListAdapter.ViewHolder to its row: the constructor finds the promotion name
 * text view and the main photo image view in the source view and stores them in the holder. unbind
 * clears both fields, and once it has run any further call throws.
 */
package com.zalvanex.mydoctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PromotionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionListAdapter.ViewHolder target;

  public PromotionListAdapter$ViewHolder_ViewBinding(PromotionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has the wrong class, and the error names
    // the quoted field.
    target.txtPromotionName = Utils.findRequiredViewAsType(source, R.id.txt_promotion_name, "field 'txtPromotionName'", TextView.class);
    target.mainPhoto = Utils.findRequiredViewAsType(source, R.id.main_photo, "field 'mainPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPromotionName = null;
    target.mainPhoto = null;
  }
}
