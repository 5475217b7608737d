/*
 * Gives typed access to the learn_sentences layout's RecyclerView and ProgressBar; it holds no
 * bindable variables. The inflate and bind factories all go through the data binding library with
 * this layout resource. The overloads without a component pass DataBindingUtil's default
 * component. Callers fill lstSentences with their own adapter and toggle pgrLoading themselves,
 * since nothing here updates either view.
 */
package com.dorbeno.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeno.learn.R;

public abstract class LearnSentencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lstSentences;

  @NonNull
  public final ProgressBar pgrLoading;

  /**
   * The subclass supplies both views from its mapped bindings array; it passes 0 local fields
   * because nothing is observed.
   */
  protected LearnSentencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lstSentences, ProgressBar pgrLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lstSentences = lstSentences;
    this.pgrLoading = pgrLoading;
  }

  @NonNull
  public static LearnSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @Deprecated
  @NonNull
  public static LearnSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LearnSentencesBinding>inflateInternal(inflater, R.layout.learn_sentences, root, attachToRoot, component);
  }

  @NonNull
  public static LearnSentencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @Deprecated
  @NonNull
  public static LearnSentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // attach.
    return ViewDataBinding.<LearnSentencesBinding>inflateInternal(inflater, R.layout.learn_sentences, null, false, component);
  }

  public static LearnSentencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static LearnSentencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a learn_sentences layout for this cast to hold.
    return (LearnSentencesBinding)bind(component, view, R.layout.learn_sentences);
  }
}
