/*
 * Finds the title and content TextViews by id in a root view and assigns them to the activity's
 * fields, then nulls both fields on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails when a view is missing or has the wrong type, and names
 * the field in its message.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class MedicineDetailActivity_ViewBinding implements Unbinder {
  private MedicineDetailActivity target;

  public MedicineDetailActivity_ViewBinding(MedicineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineDetailActivity_ViewBinding(MedicineDetailActivity target, View source) {
    this.target = target;

    target.medicineTitle = Utils.findRequiredViewAsType(source, R.id.medicineTitle, "field 'medicineTitle'", TextView.class);
    target.medicineContent = Utils.findRequiredViewAsType(source, R.id.medicineContent, "field 'medicineContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicineTitle = null;
    target.medicineContent = null;
  }
}
