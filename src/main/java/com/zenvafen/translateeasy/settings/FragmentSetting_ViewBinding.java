/*
 * ButterKnife binding that wires FragmentSetting's view fields to views in its inflated layout and
 * resolves its two color fields. The constructor runs when FragmentSetting.onCreateView calls
 * ButterKnife.bind, and it looks up each view by ID inside the given source view. A missing view,
 * or one of the wrong type, fails at bind time rather than at first use. unbind undoes the view
 * assignments so the fragment stops holding the view tree.
 */
package com.zenvafen.translateeasy.settings;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  private FragmentSetting target;

  @UiThread
  public FragmentSetting_ViewBinding(FragmentSetting target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the ID is absent
    // or the view is not of the expected class.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_nestedScrollView_main, "field 'nestedScrollView'", NestedScrollView.class);
    target.frameLayoutContent = Utils.findRequiredViewAsType(source, R.id.fragment_setting_frameLayout_content, "field 'frameLayoutContent'", FrameLayout.class);
    target.linearLayoutPleaseWait = Utils.findRequiredViewAsType(source, R.id.fragment_setting_linearLayout_pleaseWait, "field 'linearLayoutPleaseWait'", LinearLayout.class);
    // Both banners are bound as plain View, so any view type in the layout is accepted.
    target.bannerManageSuscription = Utils.findRequiredView(source, R.id.fragment_setting_banner_manageSuscription, "field 'bannerManageSuscription'");
    target.bannerGoToPremium = Utils.findRequiredView(source, R.id.fragment_setting_banner_goToPremium, "field 'bannerGoToPremium'");
    target.imageButtonFacebook = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_facebook, "field 'imageButtonFacebook'", AppCompatImageButton.class);
    target.imageButtonInstagram = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_instagram, "field 'imageButtonInstagram'", AppCompatImageButton.class);
    target.imageButtonLinkedin = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_linkedin, "field 'imageButtonLinkedin'", AppCompatImageButton.class);
    target.imageButtonTwitter = Utils.findRequiredViewAsType(source, R.id.fragment_setting_imageButton_twitter, "field 'imageButtonTwitter'", AppCompatImageButton.class);
    target.appCompatTextViewVersion = Utils.findRequiredViewAsType(source, R.id.fragment_setting_textView_version, "field 'appCompatTextViewVersion'", AppCompatTextView.class);
    Context context = source.getContext();
    // Colors are read once from the source view's context, so they reflect the theme and
    // configuration in effect at bind time.
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.backgroundColor = ContextCompat.getColor(context, R.color.background_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetting target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are set to null; the int color fields keep their values.
    target.nestedScrollView = null;
    target.frameLayoutContent = null;
    target.linearLayoutPleaseWait = null;
    target.bannerManageSuscription = null;
    target.bannerGoToPremium = null;
    target.imageButtonFacebook = null;
    target.imageButtonInstagram = null;
    target.imageButtonLinkedin = null;
    target.imageButtonTwitter = null;
    target.appCompatTextViewVersion = null;
  }
}
