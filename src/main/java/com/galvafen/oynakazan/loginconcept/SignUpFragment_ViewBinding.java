/*
 * Extends the base binding with the sign-up page's four inputs, collected into one list. The
 * constructor binds the caption and root first through super. unbind clears the list and then
 * hands the caption and root to the base unbind, so it must be called only once.
 */
package com.galvafen.oynakazan.loginconcept;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.internal.Utils;

import com.galvafen.oynakazan.R;

public class SignUpFragment_ViewBinding extends AuthFragment_ViewBinding {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    super(target, source);
    this.target = target;

    // The list order is always name, e-mail, password, reference.
    target.views = Utils.listOf(
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.signup_name_edit, "field 'views'", TextInputEditText.class),
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.signup_email_edit, "field 'views'", TextInputEditText.class),
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.signup_password_edit, "field 'views'", TextInputEditText.class),
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.signup_reference_edit, "field 'views'", TextInputEditText.class));
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // This subclass keeps its own target field, so a repeated unbind fails here before it reaches
    // the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    // This is called last, so the base clears caption and parent and nulls its own target after
    // the list is gone.
    super.unbind();
  }
}
