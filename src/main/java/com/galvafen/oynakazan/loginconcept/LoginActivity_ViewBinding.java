/*
 * Butter Knife view binding for LoginActivity. It puts the logo view into sharedElements, and it
 * clears that field on unbind.
 */
package com.galvafen.oynakazan.loginconcept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvafen.oynakazan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // When no source view is given, the binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The list holds only the logo. AuthAdapter moves each view in this list, and its scale() uses
    // the first one.
    target.sharedElements = Utils.listOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.logo, "field 'sharedElements'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharedElements = null;
  }
}
