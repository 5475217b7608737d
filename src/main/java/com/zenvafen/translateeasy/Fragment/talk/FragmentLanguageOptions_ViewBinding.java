/*
 * Finds the fragment's two spinners and swap image in the inflated view and assigns them to its
 * fields, failing if an id is missing or has the wrong type. unbind nulls those fields and drops
 * the target.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;
import com.dorbeno.learn.spinners.MySpinner;

public class FragmentLanguageOptions_ViewBinding implements Unbinder {
  private FragmentLanguageOptions target;

  @UiThread
  public FragmentLanguageOptions_ViewBinding(FragmentLanguageOptions target, View source) {
    this.target = target;

    target.fromSpinner = Utils.findRequiredViewAsType(source, R.id.from_spinner, "field 'fromSpinner'", MySpinner.class);
    target.swapImage = Utils.findRequiredViewAsType(source, R.id.swap_language, "field 'swapImage'", ImageView.class);
    target.toSpinner = Utils.findRequiredViewAsType(source, R.id.to_spinner, "field 'toSpinner'", MySpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLanguageOptions target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromSpinner = null;
    target.swapImage = null;
    target.toSpinner = null;
  }
}
