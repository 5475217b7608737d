/*
 * Fills TutorialPoliciesFragment's link text view and agree layout from the fragment's inflated
 * view and nulls them on unbind. Both lookups are required and typed, so a missing id or a view of
 * another class makes binding throw, naming the field. unbind() works once; a second call throws
 * IllegalStateException.
 */
package com.zenvafen.translateeasy.tutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class TutorialPoliciesFragment_ViewBinding implements Unbinder {
  private TutorialPoliciesFragment target;

  @UiThread
  public TutorialPoliciesFragment_ViewBinding(TutorialPoliciesFragment target, View source) {
    this.target = target;

    target.policiesLearnMoreTv = Utils.findRequiredViewAsType(source, R.id.policy_tutorial_learn_more_text_view, "field 'policiesLearnMoreTv'", TextView.class);
    target.policiesAgreeButtonLl = Utils.findRequiredViewAsType(source, R.id.policy_tutorial_agree_button, "field 'policiesAgreeButtonLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPoliciesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policiesLearnMoreTv = null;
    target.policiesAgreeButtonLl = null;
  }
}
