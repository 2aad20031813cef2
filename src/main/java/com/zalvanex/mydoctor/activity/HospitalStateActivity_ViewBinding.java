/*
 * Binds HospitalStateActivity.recylerView to the layout's RecyclerView, which must exist, and
 * nulls it on unbind(). unbind() throws if called a second time.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HospitalStateActivity_ViewBinding implements Unbinder {
  private HospitalStateActivity target;

  @UiThread
  public HospitalStateActivity_ViewBinding(HospitalStateActivity target) {
    // Uses the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalStateActivity_ViewBinding(HospitalStateActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
