/*
 * The constructor finds each of the five ids in source and stores the views in the dialog's
 * fields; unbind nulls them and drops the dialog. Bind after inflation and unbind once, since a
 * second unbind throws.
 */
package com.zenvafen.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the five view fields of ReturnToApplicationDialog by resource id; a missing view or
 * wrong type throws during binding.
 */
public class ReturnToApplicationDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ReturnToApplicationDialog target;

  @UiThread
  public ReturnToApplicationDialog_ViewBinding(ReturnToApplicationDialog target, View source) {
    this.target = target;

    // Lookups run in order, so a failure leaves the fields above it set and those below
    // unassigned.
    target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositive, "field 'linearLayoutPositive'", LinearLayout.class);
    target.textViewPositive = Utils.findRequiredViewAsType(source, R.id.textViewPositive, "field 'textViewPositive'", TextView.class);
    target.linearLayoutPositiveBackground = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositiveBackground, "field 'linearLayoutPositiveBackground'", LinearLayout.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'adLayout'", RelativeLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and clearing it first makes any later call fail the null check.
    ReturnToApplicationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutPositive = null;
    target.textViewPositive = null;
    target.linearLayoutPositiveBackground = null;
    target.adLayout = null;
    target.textContent = null;
  }
}
