/*
 * The constructor finds three ids in source and stores the views in the dialog's fields; unbind
 * nulls them and forgets the dialog, and a second unbind throws.
 */
package com.zenvafen.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the three view fields of UnlockDictionaryDialog by resource id; a missing view or wrong
 * type throws during binding.
 */
public class UnlockDictionaryDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private UnlockDictionaryDialog target;

  @UiThread
  public UnlockDictionaryDialog_ViewBinding(UnlockDictionaryDialog target, View source) {
    this.target = target;

    // Lookups run in order; a failure here leaves the two fields below unassigned.
    target.linearLayoutNegative = Utils.findRequiredViewAsType(source, R.id.linearLayoutNegative, "field 'linearLayoutNegative'", LinearLayout.class);
    target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositive, "field 'linearLayoutPositive'", LinearLayout.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference first is what makes a repeated call fail.
    UnlockDictionaryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutNegative = null;
    target.linearLayoutPositive = null;
    target.textViewMessage = null;
  }
}
