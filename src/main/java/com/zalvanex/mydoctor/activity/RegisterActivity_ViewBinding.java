/*
 * Wires RegisterActivity's three text fields and its OK button to views found under a given root,
 * which is the activity's decor view by default. Each lookup throws if the id is absent or the
 * view has the wrong type. unbind() reverses this once: it nulls the fields, detaches the click
 * listener, and throws if called again.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind() can remove the listener it set.
   */
  private View view7f090080;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'register'");
    view7f090080 = view;
    // The debouncing listener forwards taps to register(v) while ignoring rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;

    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
