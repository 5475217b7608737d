/*
 * Connects FragmentTalk's view fields to an inflated layout and later detaches them. The
 * constructor looks up each id under the source view and casts it to the field's type, failing
 * with the quoted field name if an id is missing or has the wrong type. unbind nulls every field
 * so the fragment no longer holds views. It works only once, because the cleared target makes a
 * second call throw.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FragmentTalk_ViewBinding implements Unbinder {
  private FragmentTalk target;

  public FragmentTalk_ViewBinding(FragmentTalk target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all eighteen ids.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.talk_progress, "field 'progressBar'", ProgressBar.class);
    target.optionsPanel = Utils.findRequiredViewAsType(source, R.id.options_panel, "field 'optionsPanel'", LinearLayout.class);
    target.exitButton = Utils.findRequiredViewAsType(source, R.id.exit_button, "field 'exitButton'", ConstraintLayout.class);
    target.constraintLayoutRequestPermission = Utils.findRequiredViewAsType(source, R.id.constraintLayout_requestPermission, "field 'constraintLayoutRequestPermission'", ConstraintLayout.class);
    target.leftLanguageButtonChat = Utils.findRequiredViewAsType(source, R.id.left_language, "field 'leftLanguageButtonChat'", RelativeLayout.class);
    target.leftMic = Utils.findRequiredViewAsType(source, R.id.left_mic, "field 'leftMic'", ImageView.class);
    target.leftProgress = Utils.findRequiredViewAsType(source, R.id.left_progress, "field 'leftProgress'", ProgressBar.class);
    target.leftAvListen = Utils.findRequiredViewAsType(source, R.id.left_av_listen, "field 'leftAvListen'", AVLoadingIndicatorView.class);
    target.leftAvWait = Utils.findRequiredViewAsType(source, R.id.left_av_wait, "field 'leftAvWait'", AVLoadingIndicatorView.class);
    target.rightLanguageButtonChat = Utils.findRequiredViewAsType(source, R.id.right_language, "field 'rightLanguageButtonChat'", RelativeLayout.class);
    target.rightMic = Utils.findRequiredViewAsType(source, R.id.right_mic, "field 'rightMic'", ImageView.class);
    target.rightProgress = Utils.findRequiredViewAsType(source, R.id.right_progress, "field 'rightProgress'", ProgressBar.class);
    target.rightAvListen = Utils.findRequiredViewAsType(source, R.id.right_av_listen, "field 'rightAvListen'", AVLoadingIndicatorView.class);
    target.rightAvWait = Utils.findRequiredViewAsType(source, R.id.right_av_wait, "field 'rightAvWait'", AVLoadingIndicatorView.class);
    target.swapLanguage = Utils.findRequiredViewAsType(source, R.id.swap_language, "field 'swapLanguage'", ImageView.class);
    target.switchAutoMic = Utils.findRequiredViewAsType(source, R.id.switch_auto_mic, "field 'switchAutoMic'", Switch.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.message_recyclerView_items, "field 'messagesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTalk target = this.target;
    // A second unbind finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself stops referencing the fragment.
    this.target = null;

    // This list mirrors the constructor; a view added there needs a matching null here.
    target.mainLayout = null;
    target.progressBar = null;
    target.optionsPanel = null;
    target.exitButton = null;
    target.constraintLayoutRequestPermission = null;
    target.leftLanguageButtonChat = null;
    target.leftMic = null;
    target.leftProgress = null;
    target.leftAvListen = null;
    target.leftAvWait = null;
    target.rightLanguageButtonChat = null;
    target.rightMic = null;
    target.rightProgress = null;
    target.rightAvListen = null;
    target.rightAvWait = null;
    target.swapLanguage = null;
    target.switchAutoMic = null;
    target.messagesList = null;
  }
}
