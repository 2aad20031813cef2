/*
 * Binds edtPhone and sends clicks on btnVerify to verify through a debouncing listener; unbind
 * clears the field and removes the listener.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  /**
   * Kept only so unbind can detach the click listener; the button has no field in the activity.
   */
  private View btnVerifyView;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'verify'");
    btnVerifyView = view;
    // A rapid second tap is ignored, so one tap starts at most one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;

    // The listener captures target, so it is removed to stop the button from holding the activity.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
  }
}
