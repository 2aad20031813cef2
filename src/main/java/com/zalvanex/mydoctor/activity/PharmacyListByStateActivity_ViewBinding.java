/*
 * Wires the activity's views and click handlers. It finds each required view by id under the given
 * root, stores it in the matching field, and forwards the township, type and search button clicks
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * root. unbind() may run only once: it nulls the fields and removes the click listeners, and a
 * second call throws IllegalStateException.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PharmacyListByStateActivity_ViewBinding implements Unbinder {
  private PharmacyListByStateActivity target;

  /**
   * The three clicked views are kept so unbind() can remove their listeners.
   */
  private View view2131296393;

  private View view2131296394;

  private View view2131296391;

  public PharmacyListByStateActivity_ViewBinding(PharmacyListByStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PharmacyListByStateActivity_ViewBinding(final PharmacyListByStateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectTownship, "field 'btnSelectTownship' and method 'township'");
    target.btnSelectTownship = Utils.castView(view, R.id.btnSelectTownship, "field 'btnSelectTownship'", Button.class);
    view2131296393 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.township(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectType, "field 'btnSelectType' and method 'type'");
    target.btnSelectType = Utils.castView(view, R.id.btnSelectType, "field 'btnSelectType'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearchPharmacy, "field 'edtSearch'", EditText.class);
    // The search button has no field; it is found only so searchPharmacy can be attached.
    view = Utils.findRequiredView(source, R.id.btnSearchPharmacy, "method 'searchPharmacy'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchPharmacy(v);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacyListByStateActivity target = this.target;
    // A second unbind fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recylerView = null;
    target.btnSelectTownship = null;
    target.btnSelectType = null;
    target.edtSearch = null;

    // Removing the listeners stops the buttons from referring to the activity through this
    // binding.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
