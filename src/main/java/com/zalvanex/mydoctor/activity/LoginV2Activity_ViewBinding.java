/*
 * Connects LoginV2Activity's views: it looks up btnFacebookLogin into the activity's field and
 * routes btnPhoneLogin clicks to login(View). The required-view lookups fail if either id is
 * missing from the layout. unbind clears the field and the listener, and it can run only once.
 */
package com.zalvanex.mydoctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.zalvanex.mydoctor.R;

public class LoginV2Activity_ViewBinding implements Unbinder {
  private LoginV2Activity target;

  private View btnPhoneLoginView;

  public LoginV2Activity_ViewBinding(LoginV2Activity target) {
    // Searches the window's decor view, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginV2Activity_ViewBinding(final LoginV2Activity target, View source) {
    this.target = target;

    View view;
    target.btnFacebookLogin = Utils.findRequiredViewAsType(source, R.id.btnFacebookLogin, "field 'btnFacebookLogin'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.btnPhoneLogin, "method 'login'");
    btnPhoneLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts
    // RegisterPhoneActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginV2Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFacebookLogin = null;

    btnPhoneLoginView.setOnClickListener(null);
    btnPhoneLoginView = null;
  }
}
