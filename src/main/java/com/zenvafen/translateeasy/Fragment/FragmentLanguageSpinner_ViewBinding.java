/*
 * ButterKnife binding for FragmentLanguageSpinner: the constructor finds four views by id in the
 * inflated layout and stores each in the fragment's field, and unbind sets those fields back to
 * null.
 */
package com.zenvafen.translateeasy.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;
import com.dorbeno.learn.spinners.MySpinner;

public class FragmentLanguageSpinner_ViewBinding implements Unbinder {
  private FragmentLanguageSpinner target;

  public FragmentLanguageSpinner_ViewBinding(FragmentLanguageSpinner target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted name appears only in that error message.
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
    target.fromSpinner = Utils.findRequiredViewAsType(source, R.id.from_spinner, "field 'fromSpinner'", MySpinner.class);
    target.swapImage = Utils.findRequiredViewAsType(source, R.id.swap_image, "field 'swapImage'", ImageView.class);
    target.toSpinner = Utils.findRequiredViewAsType(source, R.id.to_spinner, "field 'toSpinner'", MySpinner.class);
  }

  @Override
  public void unbind() {
    FragmentLanguageSpinner target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLayout = null;
    target.fromSpinner = null;
    target.swapImage = null;
    target.toSpinner = null;
  }
}
