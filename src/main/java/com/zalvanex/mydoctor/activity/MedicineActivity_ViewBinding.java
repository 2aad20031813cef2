/*
 * Looks up the activity's RecyclerView by its id in a root view and stores it in the activity's
 * recyclerView field, then sets that field back to null on unbind. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class MedicineActivity_ViewBinding implements Unbinder {
  private MedicineActivity target;

  public MedicineActivity_ViewBinding(MedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineActivity_ViewBinding(MedicineActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicineActivity target = this.target;
    // Unbinding works only once. The target is dropped before the field is cleared, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
