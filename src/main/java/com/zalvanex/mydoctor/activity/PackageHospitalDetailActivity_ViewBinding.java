/*
 * Wires six views of the package detail screen into fields of the given activity and clears them
 * again. The constructor looks up each view by id in a source view, which by default is the
 * activity window's decor view, and treats every one as required and of the stated type. unbind
 * may be called only once, and afterwards all six view fields of the activity are null.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PackageHospitalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private PackageHospitalDetailActivity target;

  @UiThread
  public PackageHospitalDetailActivity_ViewBinding(PackageHospitalDetailActivity target) {
    // The decor view lets ids anywhere in the window's hierarchy resolve, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageHospitalDetailActivity_ViewBinding(PackageHospitalDetailActivity target,
      View source) {
    this.target = target;

    target.hospitalName = Utils.findRequiredViewAsType(source, R.id.hospitalName, "field 'hospitalName'", TextView.class);
    target.pack_detail_description = Utils.findRequiredViewAsType(source, R.id.pack_detail_description, "field 'pack_detail_description'", TextView.class);
    target.pack_detail_phone = Utils.findRequiredViewAsType(source, R.id.pack_detail_phone, "field 'pack_detail_phone'", TextView.class);
    target.pack_price = Utils.findRequiredViewAsType(source, R.id.pack_price, "field 'pack_price'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.imgDetail, "field 'imgDetail'", ImageView.class);
    target.pack_detail_email = Utils.findRequiredViewAsType(source, R.id.pack_detail_email, "field 'pack_detail_email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageHospitalDetailActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalName = null;
    target.pack_detail_description = null;
    target.pack_detail_phone = null;
    target.pack_price = null;
    target.imgDetail = null;
    target.pack_detail_email = null;
  }
}
