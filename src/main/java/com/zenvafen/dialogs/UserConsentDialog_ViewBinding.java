/*
 * The constructor looks up thirteen ids in source, checks each view's class and assigns it to the
 * consent dialog's fields; unbind nulls those fields and forgets the dialog. Construct after the
 * layout is inflated and before any field is read, and call unbind once, since a second call
 * throws IllegalStateException.
 */
package com.zenvafen.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields of UserConsentDialog by resource id; a missing view or wrong type throws
 * during binding.
 */
public class UserConsentDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set to null by unbind to mark the bindings cleared.
   */
  private UserConsentDialog target;

  /**
   * Runs on the UI thread; every lookup is required, so the layout must hold all thirteen ids with
   * matching view classes, and each quoted string names the field in the failure message.
   */
  @UiThread
  public UserConsentDialog_ViewBinding(UserConsentDialog target, View source) {
    this.target = target;

    target.imageViewTitleIcon = Utils.findRequiredViewAsType(source, R.id.imageViewTitleIcon, "field 'imageViewTitleIcon'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    // Button views come in top and bottom rows; the positive, negative and neutral groups each
    // bind a LinearLayout plus its TextView, and positive and negative also a background layout.
    target.linearLayoutTopButtons = Utils.findRequiredViewAsType(source, R.id.linearLayoutTopButtons, "field 'linearLayoutTopButtons'", LinearLayout.class);
    target.linearLayoutPositive = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositive, "field 'linearLayoutPositive'", LinearLayout.class);
    target.textViewPositive = Utils.findRequiredViewAsType(source, R.id.textViewPositive, "field 'textViewPositive'", TextView.class);
    target.linearLayoutPositiveBackground = Utils.findRequiredViewAsType(source, R.id.linearLayoutPositiveBackground, "field 'linearLayoutPositiveBackground'", LinearLayout.class);
    target.linearLayoutNegative = Utils.findRequiredViewAsType(source, R.id.linearLayoutNegative, "field 'linearLayoutNegative'", LinearLayout.class);
    target.textViewNegative = Utils.findRequiredViewAsType(source, R.id.textViewNegative, "field 'textViewNegative'", TextView.class);
    target.linearLayoutNegativeBackground = Utils.findRequiredViewAsType(source, R.id.linearLayoutNegativeBackground, "field 'linearLayoutNegativeBackground'", LinearLayout.class);
    target.linearLayoutBottomButtons = Utils.findRequiredViewAsType(source, R.id.linearLayoutBottomButtons, "field 'linearLayoutBottomButtons'", LinearLayout.class);
    target.linearLayoutNeutral = Utils.findRequiredViewAsType(source, R.id.linearLayoutNeutral, "field 'linearLayoutNeutral'", LinearLayout.class);
    target.textViewNeutral = Utils.findRequiredViewAsType(source, R.id.textViewNeutral, "field 'textViewNeutral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and early clear make a repeated unbind fail the null check instead of nulling
    // fields twice.
    UserConsentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTitleIcon = null;
    target.textViewTitle = null;
    target.textViewMessage = null;
    target.linearLayoutTopButtons = null;
    target.linearLayoutPositive = null;
    target.textViewPositive = null;
    target.linearLayoutPositiveBackground = null;
    target.linearLayoutNegative = null;
    target.textViewNegative = null;
    target.linearLayoutNegativeBackground = null;
    target.linearLayoutBottomButtons = null;
    target.linearLayoutNeutral = null;
    target.textViewNeutral = null;
  }
}
