/*
 * Connects the twelve views of one history row to the matching fields of
 * HistoryResultWithAdsAdapter.HistoryViewHolder, and later releases them. ButterKnife.bind, called
 * in the holder's constructor, finds this class by the holder's name and runs its constructor. The
 * constructor looks up each view by id in the inflated row and casts it to the field's type.
 * unbind reverses this by setting the same fields to null, and it may succeed only once per
 * instance.
 */
package com.zenvafen.translateeasy.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;

public class HistoryResultWithAdsAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HistoryResultWithAdsAdapter.HistoryViewHolder target;

  public HistoryResultWithAdsAdapter$HistoryViewHolder_ViewBinding(
      HistoryResultWithAdsAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted text names the field in that error, so every id here must exist in
    // history_item_layout.
    target.fromFlagIcon = Utils.findRequiredViewAsType(source, R.id.flag_from_icon, "field 'fromFlagIcon'", ImageView.class);
    target.fromLanguageText = Utils.findRequiredViewAsType(source, R.id.from_language_text, "field 'fromLanguageText'", TextView.class);
    target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
    target.toFlagIcon = Utils.findRequiredViewAsType(source, R.id.flag_to_icon, "field 'toFlagIcon'", ImageView.class);
    target.toLanguageText = Utils.findRequiredViewAsType(source, R.id.to_language_text, "field 'toLanguageText'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.to_text, "field 'toText'", TextView.class);
    target.toShare = Utils.findRequiredViewAsType(source, R.id.to_share, "field 'toShare'", ImageView.class);
    target.toSpeak = Utils.findRequiredViewAsType(source, R.id.to_speak, "field 'toSpeak'", ImageView.class);
    target.toStop = Utils.findRequiredViewAsType(source, R.id.to_stop, "field 'toStop'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete_result, "field 'delete'", ImageView.class);
    target.starImage = Utils.findRequiredViewAsType(source, R.id.favorite_star, "field 'starImage'", ImageView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copyText'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryResultWithAdsAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second call stops at the check above and throws.
    this.target = null;

    // Only the fields this class set are released. The row view stays owned by RecyclerView.
    target.fromFlagIcon = null;
    target.fromLanguageText = null;
    target.fromText = null;
    target.toFlagIcon = null;
    target.toLanguageText = null;
    target.toText = null;
    target.toShare = null;
    target.toSpeak = null;
    target.toStop = null;
    target.delete = null;
    target.starImage = null;
    target.copyText = null;
  }
}
