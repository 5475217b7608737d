package com.zenvafen.translateeasy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butter Knife binder that finds two views inside source and assigns them to the fragment's
 * fields. unbind clears both fields and drops the target, so a second unbind throws.
 */
public class FragmentDownloadDictionary_ViewBinding implements Unbinder {
  private FragmentDownloadDictionary target;

  public FragmentDownloadDictionary_ViewBinding(FragmentDownloadDictionary target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.downloadDictionaryButton = Utils.findRequiredViewAsType(source, R.id.download_dictionary_button, "field 'downloadDictionaryButton'", Button.class);
    target.noThankYouTextView = Utils.findRequiredViewAsType(source, R.id.no_thank_you_text_view, "field 'noThankYouTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDownloadDictionary target = this.target;
    // The target is cleared before the fields are nulled, which makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadDictionaryButton = null;
    target.noThankYouTextView = null;
  }
}
