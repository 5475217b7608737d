/*
 * The constructor finds each id in source and assigns the view to the matching field of the update
 * dialog; unbind nulls those fields and drops the dialog. Bind after inflation, before the fields
 * are read, and unbind at most once, since a second call throws.
 */
package com.zenvafen.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the eight view fields of AppUpdateDialog by resource id; a missing view or wrong type
 * throws during binding.
 */
public class AppUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what a second unbind detects.
   */
  private AppUpdateDialog target;

  @UiThread
  public AppUpdateDialog_ViewBinding(AppUpdateDialog target, View source) {
    this.target = target;

    // A failed lookup stops binding at that field, leaving earlier fields set.
    target.linearLayoutNegative = Utils.findRequiredViewAsType(source, R.id.linearLayoutNegative, "field 'linearLayoutNegative'", LinearLayout.class);
    target.linearLayoutNegativeBackground = Utils.findRequiredViewAsType(source, R.id.linearLayoutNegativeBackground, "field 'linearLayoutNegativeBackground'", LinearLayout.class);
    target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositive, "field 'linearLayoutPositive'", LinearLayout.class);
    // Looked up without a type, so the close control may be any view class in the layout.
    target.imageViewClose = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose'");
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    target.textViewPositive = Utils.findRequiredViewAsType(source, R.id.textViewPositive, "field 'textViewPositive'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the held target before the fields makes a repeat call throw IllegalStateException
    // rather than run again.
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutNegative = null;
    target.linearLayoutNegativeBackground = null;
    target.linearLayoutPositive = null;
    target.imageViewClose = null;
    target.imageViewIcon = null;
    target.textViewMessage = null;
    target.textViewPositive = null;
    target.textViewTitle = null;
  }
}
