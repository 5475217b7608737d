/*
 * Shows FromResult records in a RecyclerView, using the same row layout and click handling as the
 * history adapter. The adapter keeps the caller's list by reference and edits it in place through
 * removeItem and insertNewResult. Language labels come directly from each record's
 * getLanguageText. The adapter gives the injected languageHelper to each holder when it creates
 * it. Both listeners must be set before a row is clicked.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.ToResult;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;

import java.util.List;

import javax.inject.Inject;

public class SearchHistoryResultAdapter extends RecyclerView.Adapter {
    public Context context;
    private FragmentHistoryRecord.OnFragmentInteractionListener fragmentHistoryListener;
    private ShareTranslationListener shareTranslationListener;

    @Inject
    LanguageHelper languageHelper;
    private List<FromResult> items;


    /**
     * The list is kept rather than copied. Injection follows, so languageHelper is ready before
     * onCreateViewHolder passes it to any holder.
     */
    public SearchHistoryResultAdapter(List<FromResult> items) {
        this.items = items;
        App.getApplicationComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);
        // The holder keeps its own reference to the helper for flag lookups and the locale check.
        return new HistoryViewHolder(view, this.languageHelper);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder.
        FromResult fromResult = items.get(position);
        ((HistoryViewHolder)holder).bind(fromResult);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null entries are skipped before their ids are compared. The first item with a matching id is
     * removed and the loop ends. If nothing matches, nothing changes.
     */
    public void removeItem(FromResult fromResult) {
        for(int i = 0; i != items.size(); i++) {
            FromResult item = items.get(i);
            if(item != null && item.getId().equals(fromResult.getId())) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Inserts below the first row instead of on top. For [A], adding B gives [A, B] and only
     * position 1 is announced. For an empty list the item goes to position 0 and every row is
     * redrawn. Returns true only when the list now holds exactly one item, which means it was
     * empty before the call.
     */
    public boolean insertNewResult(FromResult translatedResult) {
        if(!items.isEmpty()) {
            Log.d("insert", "1");
            items.add(1, translatedResult);
            notifyItemInserted(1);
        } else {
            items.add(translatedResult);
            notifyDataSetChanged();
        }

        Log.d("insert: " + items.size(), "" + translatedResult.getText());
        return items.size() == 1 ? true : false;
    }

    public void setHistoryListener(FragmentHistoryRecord.OnFragmentInteractionListener listener) {
        fragmentHistoryListener = listener;
    }

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }


    /**
     * Holds one row's views and the record it currently shows. RecyclerView reuses each instance
     * for many records.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flag_from_icon) ImageView fromFlagIcon;
        @BindView(R.id.from_language_text) TextView fromLanguageText;
        @BindView(R.id.from_text) TextView fromText;
        @BindView(R.id.flag_to_icon) ImageView toFlagIcon;
        @BindView(R.id.to_language_text) TextView toLanguageText;
        @BindView(R.id.to_text) TextView toText;
        @BindView(R.id.to_share) ImageView toShare;
        @BindView(R.id.to_speak) ImageView toSpeak;
        @BindView(R.id.to_stop) ImageView toStop;
        @BindView(R.id.delete_result) ImageView delete;
        @BindView(R.id.favorite_star) ImageView starImage;
        @BindView(R.id.copy_text) ImageView copyText;


        public final View mView;
        /**
         * Set by bind. Handlers read these fields when clicked, so each action applies to the
         * record shown at that moment.
         */
        public FromResult fromResult;
        public ToResult toResult;
        /**
         * Kept per holder rather than per record, so it survives rebinding.
         */
        private boolean expandText = false;
        /**
         * Given by the adapter when the holder is created, not injected into the holder.
         */
        LanguageHelper languageHelper;

        public HistoryViewHolder(View itemView, LanguageHelper languageHelper) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
            this.languageHelper = languageHelper;
        }

        /**
         * Replaces the previous bind's listeners, then fills the views. fromResult and toResult
         * must both be non-null.
         */
        private void updateView() {
            mView.setOnClickListener(view -> {
                expandText();
            });

            toShare.setOnClickListener(view -> {
                if(toResult != null)
                    shareTranslationListener.onShareTranslation(toResult, view);
            });

            // Only one of speak and stop is visible. isPlayingSound picks which, so a row rebound
            // during playback still shows stop.
            if(!toResult.isPlayingSound()) {
                toSpeak.setVisibility(View.VISIBLE);
                toStop.setVisibility(View.INVISIBLE);
            } else {
                toSpeak.setVisibility(View.INVISIBLE);
                toStop.setVisibility(View.VISIBLE);
            }

            // Captures this bind's ToResult. onStart and onDone update that record's playing flag
            // even if the row later shows another record, and they switch this row's icons.
            final ToResult spoken = toResult;
            ShareTranslationListener.SpeakCallback callback = new ShareTranslationListener.SpeakCallback() {
                @Override
                public void onStart() {
                    spoken.setPlayingSound(true);
                    toSpeak.setVisibility(View.INVISIBLE);
                    toStop.setVisibility(View.VISIBLE);
                }

                @Override
                public void onDone() {
                    spoken.setPlayingSound(false);
                    toSpeak.setVisibility(View.VISIBLE);
                    toStop.setVisibility(View.INVISIBLE);
                }
            };

            toSpeak.setOnClickListener(view -> {
                if(toResult != null)
                    shareTranslationListener.onSpeak(toResult, callback);
            });

            toStop.setOnClickListener(view -> {
                shareTranslationListener.onStopSpeak(callback);
            });

            delete.setOnClickListener(view -> {
                if(fromResult != null)
                    fragmentHistoryListener.onDeleteHistory(fromResult);
            });

            starImage.setOnClickListener(view -> {
                if(fromResult != null)
                    fragmentHistoryListener.onSelectedStarColor(fromResult);
            });

            copyText.setOnClickListener(view -> {
                if(toResult != null)
                    shareTranslationListener.onCopyText(toResult.getText());
            });

            // Labels are taken as stored, with no fallback to a locale name. Each must be
            // non-empty for the substring calls below.
            String fromLanguageName = fromResult.getLanguageText();
            String toLanguageName = toResult.getLanguageText();

            // When the default locale's string form is es_ES, letters after the first are
            // lowercased. For example, ENGLISH becomes English.
            if(languageHelper.getDefaultLocale().toString().equals("es_ES")) {
                fromLanguageName = fromLanguageName.substring(0, 1).toUpperCase() + fromLanguageName.substring(1).toLowerCase();
                toLanguageName = toLanguageName.substring(0, 1).toUpperCase() + toLanguageName.substring(1).toLowerCase();
            }

            // An empty source language code shows the flag_auto drawable.
            if(fromResult.getLanguageCode().equals(""))
                fromFlagIcon.setImageResource(R.drawable.flag_auto);
            else
                fromFlagIcon.setImageResource(languageHelper.getFlagId(fromResult.getLanguageCode()));
            // Uppercases just the first letter. For example, inglés becomes Inglés.
            fromLanguageText.setText(fromLanguageName.substring(0, 1).toUpperCase().concat(fromLanguageName.substring(1)));
            // Texts are parsed as HTML, so any markup in them is rendered.
            fromText.setText(Html.fromHtml(fromResult.getText()));

            toFlagIcon.setImageResource(languageHelper.getFlagId(toResult.getLanguageCode()));
            toLanguageText.setText(toLanguageName.substring(0, 1).toUpperCase().concat(toLanguageName.substring(1)));
            toText.setText(Html.fromHtml(toResult.getText()));

            // A star color of -1 means the outline star with no tint. Any other value tints the
            // filled star.
            if(fromResult.getStarColor() == -1) {
                starImage.setImageResource(R.drawable.ic_star_border_24dp);
                starImage.setColorFilter(null);
            } else {
                starImage.setImageResource(R.drawable.ic_star_24dp);
                starImage.setColorFilter(fromResult.getStarColor());
            }
        }

        /**
         * Shows the translation whose order is 0, then rebuilds the row.
         */
        public void bind(Object item) {
            this.fromResult = (FromResult)item;
            this.toResult = fromResult.getTranslationResultByOrder(0);
            updateView();
        }

        /**
         * The first click expands both texts to unlimited lines, and the next click collapses them
         * back to one line.
         */
        public void expandText() {
            if(expandText == false) {
                fromText.setMaxLines(Integer.MAX_VALUE);
                toText.setMaxLines(Integer.MAX_VALUE);
            } else {
                fromText.setMaxLines(1);
                toText.setMaxLines(1);
            }

            expandText = !expandText;
        }
    }
}
