/*
 * Butter Knife view binding for LogInFragment. It fills the views list after the parent binding
 * runs, and it clears the list when unbound.
 */
package com.galvafen.oynakazan.loginconcept;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.internal.Utils;

import com.galvafen.oynakazan.R;

public class LogInFragment_ViewBinding extends AuthFragment_ViewBinding {
  private LogInFragment target;

  @UiThread
  public LogInFragment_ViewBinding(LogInFragment target, View source) {
    super(target, source);
    this.target = target;

    // List order is email, then password. A field missing from the layout makes the lookup throw,
    // naming the field "views".
    target.views = Utils.listOf(
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.email_input_edit, "field 'views'", TextInputEditText.class),
        Utils.<TextInputEditText>findRequiredViewAsType(source, R.id.password_input_edit, "field 'views'", TextInputEditText.class));
  }

  @Override
  public void unbind() {
    LogInFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    // The parent binding's fields are cleared after this class's own fields.
    super.unbind();
  }
}
