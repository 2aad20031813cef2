/*
 * Connects PhoneUserProfilesActivity to its layout: the constructor finds each view under a root
 * view, stores it in the activity's fields and attaches debounced click listeners that call
 * imageClick and edit. unbind reverses this by clearing the fields and both listeners, and it
 * works once only; a second call throws.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class PhoneUserProfilesActivity_ViewBinding implements Unbinder {
  private PhoneUserProfilesActivity target;

  private View imgProfileView;
  /**
   * The save button has no field in the activity; it is kept here only so unbind can remove its
   * listener.
   */
  private View btnEditProfilesView;

  public PhoneUserProfilesActivity_ViewBinding(PhoneUserProfilesActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneUserProfilesActivity_ViewBinding(final PhoneUserProfilesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // each view listed here must exist.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'imageClick'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    imgProfileView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls imageClick once.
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
    PhoneUserProfilesActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than touch the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references to the activity held by those views.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    btnEditProfilesView.setOnClickListener(null);
    btnEditProfilesView = null;
  }
}
