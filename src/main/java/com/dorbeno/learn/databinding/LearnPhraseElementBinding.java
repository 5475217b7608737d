/*
 * Binds the learn_phrase_element layout to public fields holding its views, plus a bindable
 * PhraseElement. Every inflate and bind factory ends in the data binding library's inflateInternal
 * or bind with this layout resource. The overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass supplies setPhrase and the view updates. Callers reach
 * the views through the final fields, push data with setPhrase, and read back the last stored
 * phrase with getPhrase.
 */
package com.dorbeno.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbeno.learn.R;
import com.dorbeno.learn.views.binding.PhraseElement;

public abstract class LearnPhraseElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSharePhrase;

  @NonNull
  public final ImageView imgSpeechText;

  @NonNull
  public final ImageView imgSwitchFavourite;

  @NonNull
  public final LinearLayout lytTargetControls;

  @NonNull
  public final RelativeLayout mainDetails;

  @NonNull
  public final ImageView phrasePremium;

  @NonNull
  public final TextView txtPhrase;

  /**
   * Holds the phrase last passed to setPhrase by the subclass; it stays null until one is set, so
   * getPhrase can return null.
   */
  @Bindable
  protected PhraseElement mPhrase;

  /**
   * The subclass maps the inflated hierarchy and passes each view in here. _localFieldCount tells
   * the base class how many observable slots to track; the phrase subclass passes 1, for the
   * phrase.
   */
  protected LearnPhraseElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSharePhrase, ImageView imgSpeechText, ImageView imgSwitchFavourite,
      LinearLayout lytTargetControls, RelativeLayout mainDetails, ImageView phrasePremium,
      TextView txtPhrase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSharePhrase = imgSharePhrase;
    this.imgSpeechText = imgSpeechText;
    this.imgSwitchFavourite = imgSwitchFavourite;
    this.lytTargetControls = lytTargetControls;
    this.mainDetails = mainDetails;
    this.phrasePremium = phrasePremium;
    this.txtPhrase = txtPhrase;
  }

  public abstract void setPhrase(@Nullable PhraseElement phrase);

  @Nullable
  public PhraseElement getPhrase() {
    return mPhrase;
  }

  @NonNull
  public static LearnPhraseElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @Deprecated
  @NonNull
  public static LearnPhraseElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the returned binding always wraps a learn_phrase_element
    // hierarchy whatever parent is given.
    return ViewDataBinding.<LearnPhraseElementBinding>inflateInternal(inflater, R.layout.learn_phrase_element, root, attachToRoot, component);
  }

  @NonNull
  public static LearnPhraseElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @Deprecated
  @NonNull
  public static LearnPhraseElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached; the caller must add the
    // root view to a hierarchy itself.
    return ViewDataBinding.<LearnPhraseElementBinding>inflateInternal(inflater, R.layout.learn_phrase_element, null, false, component);
  }

  public static LearnPhraseElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static LearnPhraseElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a learn_phrase_element layout for this cast to hold.
    return (LearnPhraseElementBinding)bind(component, view, R.layout.learn_phrase_element);
  }
}
