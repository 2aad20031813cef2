/*
 * Binds RegisterInfoActivity's profile image, three spinners, date icon and eight text inputs. It
 * sends clicks on the profile image to imageClick and clicks on the register button to register.
 * The two clicked views are kept in fields so that unbind can remove their listeners after it
 * clears the activity's fields. A view that is missing from the layout or has the wrong type makes
 * the constructor throw.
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

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  /**
   * Keeps the imgProfile view so that its click listener can be removed on unbind.
   */
  private View view7f09012f;

  /**
   * Keeps the btnRegister view for the same reason; the button has no field in the activity, so
   * this is the only reference to it.
   */
  private View view7f090083;

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because this one view
    // both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'imageClick'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    view7f09012f = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls imageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
    target.spnNrcRegionNo = Utils.findRequiredViewAsType(source, R.id.nrcRegionNo, "field 'spnNrcRegionNo'", Spinner.class);
    target.spnNrcRegionTownships = Utils.findRequiredViewAsType(source, R.id.nrcRegionTownships, "field 'spnNrcRegionTownships'", Spinner.class);
    target.spnNrcType = Utils.findRequiredViewAsType(source, R.id.nrcType, "field 'spnNrcType'", Spinner.class);
    // dateIcon is bound as a field only; no click is wired to it here.
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.dateIcon, "field 'dateIcon'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtNRC = Utils.findRequiredViewAsType(source, R.id.edtNRC, "field 'edtNRC'", EditText.class);
    target.edtTownship = Utils.findRequiredViewAsType(source, R.id.edtTownship, "field 'edtTownship'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    // Found by id without a type cast, since only its click is used.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'register'");
    view7f090083 = view;
    // The same debouncing applies, so a double tap on the button calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.spnNrcRegionNo = null;
    target.spnNrcRegionTownships = null;
    target.spnNrcType = null;
    target.dateIcon = null;
    target.edtName = null;
    target.edtNRC = null;
    target.edtTownship = null;
    target.edtCity = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.edtDOB = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
