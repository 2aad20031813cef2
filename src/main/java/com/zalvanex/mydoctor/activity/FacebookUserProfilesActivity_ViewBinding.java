/*
 * Connects FacebookUserProfilesActivity's view fields and its edit click handler to the views in
 * its layout, and releases them again. The constructor looks up each field by id with
 * Utils.findRequiredViewAsType, which treats a missing view or a wrong type as an error. It then
 * puts a DebouncingOnClickListener on btnEditProfiles that forwards to target.edit. unbind nulls
 * every field, removes that listener, and refuses to run twice.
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

public class FacebookUserProfilesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FacebookUserProfilesActivity target;

  /**
   * Kept so that unbind can detach the click listener from the edit button.
   */
  private View btnEditProfilesView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public FacebookUserProfilesActivity_ViewBinding(FacebookUserProfilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacebookUserProfilesActivity_ViewBinding(final FacebookUserProfilesActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_facebook = Utils.findRequiredViewAsType(source, R.id.layout_facebook, "field 'layout_facebook'", LinearLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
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
    // The debouncing listener ignores repeat taps that come in quick succession, so a fast double
    // tap does not run edit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FacebookUserProfilesActivity target = this.target;
    // A second call throws instead of nulling fields that may already belong to a new binding.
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

    // Removing the listener drops its reference to the activity, along with the cleared fields.
    btnEditProfilesView.setOnClickListener(null);
    btnEditProfilesView = null;
  }
}
