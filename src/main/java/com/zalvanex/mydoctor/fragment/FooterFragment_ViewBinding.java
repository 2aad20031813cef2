/*
 * Binds FooterFragment's views and click handlers by resource id and later undoes the binding. The
 * constructor fills the fragment's four view fields and connects four clickable views to login,
 * homeLogin, homeUser and userProfile, failing at once if a required view is missing or has the
 * wrong type. The fields view7f09012f, view7f09007f, view7f09007d and view7f09007e keep those
 * clickable views so unbind can remove their listeners. unbind also nulls the fragment's view
 * fields and can run only once.
 */
package com.zalvanex.mydoctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class FooterFragment_ViewBinding implements Unbinder {
  private FooterFragment target;

  private View view7f09012f;

  private View view7f09007f;

  private View view7f09007d;

  private View view7f09007e;

  public FooterFragment_ViewBinding(final FooterFragment target, View source) {
    this.target = target;

    View view;
    target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
    // imgProfile is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'userProfile'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    view7f09012f = view;
    // The debouncing listener ignores a click that follows another one at once, so a quick double
    // tap calls userProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProfile(p0);
      }
    });
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHomeLogin, "method 'homeLogin'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHomeUser, "method 'homeUser'");
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeUser(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FooterFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_login = null;
    target.layout_user = null;
    target.imgProfile = null;
    target.txtUser = null;

    // Clearing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
