/*
 * Links TutorialVideoFragment's video view and title view to the ids in the fragment's inflated
 * layout and releases them on unbind. Each lookup throws if the id is missing or the view is of a
 * different class, with the field name in the message. unbind() nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.zenvafen.translateeasy.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sprylab.android.widget.TextureVideoView;
import com.zenvafen.translateeasy.R;

public class TutorialVideoFragment_ViewBinding implements Unbinder {
  private TutorialVideoFragment target;

  @UiThread
  public TutorialVideoFragment_ViewBinding(TutorialVideoFragment target, View source) {
    this.target = target;

    target.tutorialVideoVv = Utils.findRequiredViewAsType(source, R.id.item_tutorial_video, "field 'tutorialVideoVv'", TextureVideoView.class);
    target.tutorialTitleTv = Utils.findRequiredViewAsType(source, R.id.item_tutorial_title, "field 'tutorialTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialVideoVv = null;
    target.tutorialTitleTv = null;
  }
}
