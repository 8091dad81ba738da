/*
 * Binds an AuthFragment's caption and root view from the inflated layout, failing at once if
 * either id is missing or of the wrong type, and nulls both again on unbind. The constructor must
 * run before the fragment touches these fields.
 */
package com.galvafen.oynakazan.loginconcept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvafen.oynakazan.R;

public class AuthFragment_ViewBinding implements Unbinder {
  private AuthFragment target;

  @UiThread
  public AuthFragment_ViewBinding(AuthFragment target, View source) {
    this.target = target;

    // Both pages' layouts have the caption inside the root ConstraintLayout.
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", VerticalTextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.root, "field 'parent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caption = null;
    target.parent = null;
  }
}
