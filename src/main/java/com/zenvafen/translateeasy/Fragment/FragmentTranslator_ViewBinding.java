/*
 * Binds FragmentTranslator's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id in source and casts it to the field's type. unbind sets
 * every field back to null and forgets the target, so code that runs afterwards sees null views.
 */
package com.zenvafen.translateeasy.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class FragmentTranslator_ViewBinding implements Unbinder {
  /**
   * Non-null while the fragment is bound. unbind clears it, which also marks this binding as used
   * up.
   */
  private FragmentTranslator target;

  public FragmentTranslator_ViewBinding(FragmentTranslator target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when an id is missing from the layout or its view has
    // another type. The quoted field name is used in that error.
    target.fromLanguageFlag = Utils.findRequiredViewAsType(source, R.id.from_language_flag, "field 'fromLanguageFlag'", ImageView.class);
    target.fromLanguageName = Utils.findRequiredViewAsType(source, R.id.from_language_name, "field 'fromLanguageName'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    target.voiceButton = Utils.findRequiredViewAsType(source, R.id.voice_button, "field 'voiceButton'", ImageView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", ImageView.class);
    target.translateButton = Utils.findRequiredViewAsType(source, R.id.translate_button, "field 'translateButton'", Button.class);
    target.translateProgress = Utils.findRequiredViewAsType(source, R.id.translate_progress, "field 'translateProgress'", ProgressBar.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    target.resultLanguageFlag = Utils.findRequiredViewAsType(source, R.id.result_language_flag, "field 'resultLanguageFlag'", ImageView.class);
    target.resultLanguageName = Utils.findRequiredViewAsType(source, R.id.result_language_name, "field 'resultLanguageName'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.synonymsText = Utils.findRequiredViewAsType(source, R.id.synonyms_text, "field 'synonymsText'", TextView.class);
    target.resultSpeak = Utils.findRequiredViewAsType(source, R.id.result_speak, "field 'resultSpeak'", ImageView.class);
    target.resultStop = Utils.findRequiredViewAsType(source, R.id.result_stop, "field 'resultStop'", ImageView.class);
    target.resultCopy = Utils.findRequiredViewAsType(source, R.id.result_copy, "field 'resultCopy'", ImageView.class);
    target.resultShare = Utils.findRequiredViewAsType(source, R.id.result_share, "field 'resultShare'", ImageView.class);
    target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.translator_native_ad_layout, "field 'nativeAdLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTranslator target = this.target;
    // A second unbind throws instead of clearing again. The target is read into a local first so
    // that this.target can be nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.fromLanguageFlag = null;
    target.fromLanguageName = null;
    target.inputText = null;
    target.voiceButton = null;
    target.clearButton = null;
    target.translateButton = null;
    target.translateProgress = null;
    target.resultLayout = null;
    target.resultLanguageFlag = null;
    target.resultLanguageName = null;
    target.resultText = null;
    target.synonymsText = null;
    target.resultSpeak = null;
    target.resultStop = null;
    target.resultCopy = null;
    target.resultShare = null;
    target.nativeAdLayout = null;
  }
}
