/*
 * The constructor looks up each view id in the inflated root, checks its class, and writes the
 * result straight into the dialog's fields, so those fields must be visible to this package.
 * Construction must follow inflation and come before the dialog reads any field; unbind later
 * clears the same fields. One binding object serves one dialog for one inflate, since unbind works
 * only once.
 */
package com.zenvafen.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the view fields of CustomDialog from whichever style layout it inflated; each style
 * layout must hold every id, since a missing view or a wrong type throws during binding.
 */
public class CustomDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null here marks the bindings as cleared, which is what a second
   * unbind call checks.
   */
  private CustomDialog target;

  /**
   * Annotated to run on the UI thread; source is the root searched for every id, and each quoted
   * string names the field in the error raised when its lookup fails.
   */
  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    // Lookups run in order, so when one throws, the fields above it are already set and the rest
    // keep their old values.
    target.imageViewTitleIcon = Utils.findRequiredViewAsType(source, R.id.dialog_custom_imageView_titleIcon, "field 'imageViewTitleIcon'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textView_title, "field 'textViewTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_custom_progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textView_message, "field 'textViewMessage'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.editTextInputValue = Utils.findRequiredViewAsType(source, R.id.dialog_custom_editText_inputValue, "field 'editTextInputValue'", AppCompatEditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.dialog_custom_checkBox, "field 'checkBox'", CheckBox.class);
    target.linearLayoutTopButtons = Utils.findRequiredViewAsType(source, R.id.dialog_custom_linearLayout_topButtons, "field 'linearLayoutTopButtons'", LinearLayout.class);
    target.linearLayoutPositiveBackground = Utils.findRequiredViewAsType(source, R.id.dialog_custom_linearLayout_positiveBackground, "field 'linearLayoutPositiveBackground'", LinearLayout.class);
    // Untyped lookup: no class check is made here, so any view at this id binds.
    target.lytPositive = Utils.findRequiredView(source, R.id.dialog_custom_view_positive, "field 'lytPositive'");
    target.textViewPositive = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textView_positive, "field 'textViewPositive'", TextView.class);
    target.imageViewPositiveIcon = Utils.findRequiredViewAsType(source, R.id.dialog_custom_imageView_positiveIcon, "field 'imageViewPositiveIcon'", ImageView.class);
    target.linearLayoutNegativeBackground = Utils.findRequiredViewAsType(source, R.id.dialog_custom_linearLayout_negativeBackground, "field 'linearLayoutNegativeBackground'", LinearLayout.class);
    // Bound untyped like lytPositive, so any view class at this id is accepted.
    target.lytNegative = Utils.findRequiredView(source, R.id.dialog_custom_view_negative, "field 'lytNegative'");
    target.textViewNegative = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textView_negative, "field 'textViewNegative'", TextView.class);
    target.imageViewNegativeIcon = Utils.findRequiredViewAsType(source, R.id.dialog_custom_imageView_negativeIcon, "field 'imageViewNegativeIcon'", ImageView.class);
    target.linearLayoutBottomButtons = Utils.findRequiredViewAsType(source, R.id.dialog_custom_linearLayout_bottomButtons, "field 'linearLayoutBottomButtons'", LinearLayout.class);
    target.linearLayoutNeutral = Utils.findRequiredViewAsType(source, R.id.dialog_custom_linearLayout_neutral, "field 'linearLayoutNeutral'", LinearLayout.class);
    target.textViewNeutral = Utils.findRequiredViewAsType(source, R.id.dialog_custom_textView_neutral, "field 'textViewNeutral'", TextView.class);
    target.imageViewNeutralIcon = Utils.findRequiredViewAsType(source, R.id.dialog_custom_imageView_neutralIcon, "field 'imageViewNeutralIcon'", ImageView.class);
    // Also untyped, so the close control need not be an ImageView in a given style layout.
    target.imageViewClose = Utils.findRequiredView(source, R.id.dialog_custom_imageView_close, "field 'imageViewClose'");
    // Even the ad container and the item list are required, so a style that never shows them must
    // still declare both ids.
    target.relativeLayoutNativeAd = Utils.findRequiredViewAsType(source, R.id.dialog_custom_relativeLayout_nativeAd, "field 'relativeLayoutNativeAd'", RelativeLayout.class);
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.dialog_custom_recyclerView_items, "field 'recyclerViewItems'", RecyclerView.class);
  }

  /**
   * Copies the target to a local and clears this.target before nulling fields, so a repeated call
   * throws IllegalStateException instead of running twice; overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog holds no reference into its view tree, and any of these fields read
    // afterwards yields null.
    target.imageViewTitleIcon = null;
    target.textViewTitle = null;
    target.progressBar = null;
    target.textViewMessage = null;
    target.textInputLayout = null;
    target.editTextInputValue = null;
    target.checkBox = null;
    target.linearLayoutTopButtons = null;
    target.linearLayoutPositiveBackground = null;
    target.lytPositive = null;
    target.textViewPositive = null;
    target.imageViewPositiveIcon = null;
    target.linearLayoutNegativeBackground = null;
    target.lytNegative = null;
    target.textViewNegative = null;
    target.imageViewNegativeIcon = null;
    target.linearLayoutBottomButtons = null;
    target.linearLayoutNeutral = null;
    target.textViewNeutral = null;
    target.imageViewNeutralIcon = null;
    target.imageViewClose = null;
    target.relativeLayoutNativeAd = null;
    target.recyclerViewItems = null;
  }
}
