/*
 * Finds each profile view of UserProfileActivity inside a root view and stores it in the
 * activity's fields. It also sends clicks on the booking, edit and logout rows to btnBookingLists,
 * edtUserProfiles and userLogout. unbind nulls every field and detaches the three listeners, and a
 * second call throws because target is already null.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * Holds the booking row so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131296577;

  /**
   * Holds the edit row for the same purpose.
   */
  private View view2131296579;

  /**
   * Holds the logout row for the same purpose.
   */
  private View view2131296580;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The decor view is the window's root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw, and the quoted description names the
    // field.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserQualification = Utils.findRequiredViewAsType(source, R.id.txtUserQualification, "field 'txtUserQualification'", TextView.class);
    target.txtUserAddress = Utils.findRequiredViewAsType(source, R.id.txtUserAddress, "field 'txtUserAddress'", TextView.class);
    target.txtBookingTitle = Utils.findRequiredViewAsType(source, R.id.txtBookingTitle, "field 'txtBookingTitle'", TextView.class);
    target.txtBooking = Utils.findRequiredViewAsType(source, R.id.txtBooking, "field 'txtBooking'", TextView.class);
    target.txtEditProfileTitle = Utils.findRequiredViewAsType(source, R.id.txtEditProfileTitle, "field 'txtEditProfileTitle'", TextView.class);
    target.txtEditProfile = Utils.findRequiredViewAsType(source, R.id.txtEditProfile, "field 'txtEditProfile'", TextView.class);
    target.txtLogoutTitle = Utils.findRequiredViewAsType(source, R.id.txtLogoutTitle, "field 'txtLogoutTitle'", TextView.class);
    target.txtLogout = Utils.findRequiredViewAsType(source, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    // One lookup supplies both the field and the click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.layoutBooking, "field 'layoutBooking' and method 'btnBookingLists'");
    target.layoutBooking = Utils.castView(view, R.id.layoutBooking, "field 'layoutBooking'", LinearLayout.class);
    view2131296577 = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBookingLists(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit' and method 'edtUserProfiles'");
    target.layoutEdit = Utils.castView(view, R.id.layoutEdit, "field 'layoutEdit'", LinearLayout.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtUserProfiles(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogout, "field 'layoutLogout' and method 'userLogout'");
    target.layoutLogout = Utils.castView(view, R.id.layoutLogout, "field 'layoutLogout'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userLogout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // The check happens before anything is cleared, so a repeated unbind fails without side
    // effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtUserName = null;
    target.txtUserQualification = null;
    target.txtUserAddress = null;
    target.txtBookingTitle = null;
    target.txtBooking = null;
    target.txtEditProfileTitle = null;
    target.txtEditProfile = null;
    target.txtLogoutTitle = null;
    target.txtLogout = null;
    target.layoutBooking = null;
    target.layoutEdit = null;
    target.layoutLogout = null;

    // Listeners are removed through this object's own view fields, because the activity's matching
    // fields are already null here.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
