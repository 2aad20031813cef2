/*
 * Connects HealthCategoryActivity's recylerView field to the RecyclerView with that id in its
 * layout, treating a missing or wrongly typed view as an error. unbind clears the field and throws
 * IllegalStateException if the bindings have already been cleared.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HealthCategoryActivity_ViewBinding implements Unbinder {
  private HealthCategoryActivity target;

  public HealthCategoryActivity_ViewBinding(HealthCategoryActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCategoryActivity_ViewBinding(HealthCategoryActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
