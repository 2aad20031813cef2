/*
 * Stores the RecyclerView with id recylerView in AmbulanceCategoryActivity.recyclerView, and
 * unbind nulls that field again, so each binding can be undone once.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class AmbulanceCategoryActivity_ViewBinding implements Unbinder {
  private AmbulanceCategoryActivity target;

  @UiThread
  public AmbulanceCategoryActivity_ViewBinding(AmbulanceCategoryActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbulanceCategoryActivity_ViewBinding(AmbulanceCategoryActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbulanceCategoryActivity target = this.target;
    // Target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
