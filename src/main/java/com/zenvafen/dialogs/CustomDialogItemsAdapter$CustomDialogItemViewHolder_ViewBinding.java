/*
 * Binds one list row. The constructor finds radioButtonTitle by id in source and assigns it to the
 * holder's field, and unbind clears that field. The holder is kept until unbind, and a second
 * unbind throws IllegalStateException.
 */
package com.zenvafen.dialogs;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the radio button of one dialog list row; a missing view or wrong type throws during
 * binding.
 */
public class CustomDialogItemsAdapter$CustomDialogItemViewHolder_ViewBinding implements Unbinder {
  private CustomDialogItemsAdapter.CustomDialogItemViewHolder target;

  @UiThread
  public CustomDialogItemsAdapter$CustomDialogItemViewHolder_ViewBinding(CustomDialogItemsAdapter.CustomDialogItemViewHolder target, View source) {
    this.target = target;

    target.radioButtonTitle = Utils.findRequiredViewAsType(source, R.id.radioButtonTitle, "field 'radioButtonTitle'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogItemsAdapter.CustomDialogItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later unbind call fails at the check above.
    this.target = null;

    target.radioButtonTitle = null;
  }
}
