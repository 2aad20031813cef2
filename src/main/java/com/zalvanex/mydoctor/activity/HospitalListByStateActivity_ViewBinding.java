/*
 * Binds HospitalListByStateActivity's views and click handlers by resource id. The constructor
 * looks up each required view, casts it to the field's type and assigns it to the activity. For
 * the three buttons it also installs debouncing click listeners that call township, type and
 * searchHospital. Those button views are kept in fields so unbind() can detach the listeners and
 * null every activity field, and unbind() may run only once.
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

public class HospitalListByStateActivity_ViewBinding implements Unbinder {
  private HospitalListByStateActivity target;

  /**
   * These three fields keep the clickable views so unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f090089;

  private View view7f09008a;

  private View view7f090086;

  @UiThread
  public HospitalListByStateActivity_ViewBinding(HospitalListByStateActivity target) {
    // Binds against the window's decor view, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListByStateActivity_ViewBinding(final HospitalListByStateActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnSelectTownship, "field 'btnSelectTownship' and method 'township'");
    target.btnSelectTownship = Utils.castView(view, R.id.btnSelectTownship, "field 'btnSelectTownship'", Button.class);
    view7f090089 = view;
    // The debouncing listener lets a rapid double tap reach township() only once, so the dialog is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.township(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectType, "field 'btnSelectType' and method 'type'");
    target.btnSelectType = Utils.castView(view, R.id.btnSelectType, "field 'btnSelectType'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearchHospital, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSearchHospital, "method 'searchHospital'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchHospital(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListByStateActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recylerView = null;
    target.btnSelectTownship = null;
    target.btnSelectType = null;
    target.edtSearch = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
