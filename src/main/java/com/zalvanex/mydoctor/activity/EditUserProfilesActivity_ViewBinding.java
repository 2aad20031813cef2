/*
 * Connects EditUserProfilesActivity to its layout: each required view is looked up by id in a
 * source view and stored in the activity's fields. The photo view and the edit button get click
 * listeners that call imageClick and edit. The one-argument constructor uses the window's decor
 * view as the source. unbind reverses this by nulling the fields and removing both listeners, and
 * it may run only once.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class EditUserProfilesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private EditUserProfilesActivity target;

  /**
   * Kept only so unbind can detach the photo view's listener.
   */
  private View imgProfileView;

  private View btnEditProfilesView;

  public EditUserProfilesActivity_ViewBinding(EditUserProfilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserProfilesActivity_ViewBinding(final EditUserProfilesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the field when the id is absent from the layout,
    // so every view listed here must exist.
    target.layout_facebook = Utils.findRequiredViewAsType(source, R.id.layout_facebook, "field 'layout_facebook'", LinearLayout.class);
    // The photo view is both a field and a click source, so it is found once, cast to ImageView,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'imageClick'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    imgProfileView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run imageClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imageClick(clicked);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtTownship = Utils.findRequiredViewAsType(source, R.id.edtTownship, "field 'edtTownship'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.dateIcon, "field 'dateIcon'", ImageView.class);
    target.edtNRC3 = Utils.findRequiredViewAsType(source, R.id.edtNRC3, "field 'edtNRC3'", EditText.class);
    target.spnNrcRegionNo = Utils.findRequiredViewAsType(source, R.id.nrcRegionNo, "field 'spnNrcRegionNo'", Spinner.class);
    target.spnNrcRegionTownships = Utils.findRequiredViewAsType(source, R.id.nrcRegionTownships, "field 'spnNrcRegionTownships'", Spinner.class);
    target.spnNrcType = Utils.findRequiredViewAsType(source, R.id.nrcType, "field 'spnNrcType'", Spinner.class);
    // The edit button has no field; the view is kept only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.btnEditProfiles, "method 'edit'");
    btnEditProfilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserProfilesActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_facebook = null;
    target.imgProfile = null;
    target.edtName = null;
    target.edtAddress = null;
    target.edtTownship = null;
    target.edtCity = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtDOB = null;
    target.dateIcon = null;
    target.edtNRC3 = null;
    target.spnNrcRegionNo = null;
    target.spnNrcRegionTownships = null;
    target.spnNrcType = null;

    // Listeners are removed so the views no longer call into the activity.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    btnEditProfilesView.setOnClickListener(null);
    btnEditProfilesView = null;
  }
}
