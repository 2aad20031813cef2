/*
 * ButterKnife.bind(activity) picks this binder by its class name. The constructor looks up each
 * required view by id under a root view and assigns it to the matching field of
 * PromotionDetailActivity. A missing id or a wrong view type makes the lookup throw, with a
 * message naming the field. unbind clears those fields once, and a second call throws.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  /**
   * The one-argument form uses the window's decor view as the root, so the content view must be
   * set beforehand.
   */
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target, View source) {
    this.target = target;

    target.detailPhoto = Utils.findRequiredViewAsType(source, R.id.detailPhoto, "field 'detailPhoto'", ImageView.class);
    // Field names and ids may differ: R.id.txtPrice fills the promotionPrice field.
    target.promotionPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'promotionPrice'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txtHospitalName, "field 'txtHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call fails the check above instead of clearing
    // the fields again.
    this.target = null;

    target.detailPhoto = null;
    target.promotionPrice = null;
    target.txtDescription = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.txtHospitalName = null;
  }
}
