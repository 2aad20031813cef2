/*
 * Connects AmbulanceListByStateActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call
 * township(), type() and searchAmbulance(). unbind() sets those fields back to null, removes the
 * listeners, and throws if the bindings were already cleared.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class AmbulanceListByStateActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null marks the bindings as cleared.
   */
  private AmbulanceListByStateActivity target;

  /**
   * Each clickable view is kept so unbind() can remove its listener.
   */
  private View view7f090089;

  private View view7f09008a;

  private View view7f090085;

  @UiThread
  public AmbulanceListByStateActivity_ViewBinding(AmbulanceListByStateActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbulanceListByStateActivity_ViewBinding(final AmbulanceListByStateActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the button field and its click method.
    view = Utils.findRequiredView(source, R.id.btnSelectTownship, "field 'btnSelectTownship' and method 'township'");
    target.btnSelectTownship = Utils.castView(view, R.id.btnSelectTownship, "field 'btnSelectTownship'", Button.class);
    view7f090089 = view;
    // A debounced listener, so a burst of rapid taps on a button gives a single township() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.township(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectType, "field 'btnSelectType' and method 'type'");
    target.btnSelectType = Utils.castView(view, R.id.btnSelectType, "field 'btnSelectType'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.type(clicked);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearchAmbulance, "field 'edtSearch'", EditText.class);
    // The search button is bound only for its click method and gets no field.
    view = Utils.findRequiredView(source, R.id.btnSearchAmbulance, "method 'searchAmbulance'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchAmbulance(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbulanceListByStateActivity target = this.target;
    // A second unbind() fails here instead of dropping the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.btnSelectTownship = null;
    target.btnSelectType = null;
    target.edtSearch = null;

    // Removing the listeners keeps the buttons from calling into the activity after unbind.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
