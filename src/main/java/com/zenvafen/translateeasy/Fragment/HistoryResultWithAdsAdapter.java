/*
 * Shows FromResult records in a RecyclerView, one row per record, paired with its translation of
 * order 0. The adapter keeps the caller's list by reference and edits it in place through clear,
 * removeItem, refreshItems and insertNewResult, and each of these redraws every row.
 * HistoryViewHolder fills a row's flags, names, texts and star on every bind. It also installs
 * click handlers that pass delete and star actions to the history listener, and share, speak, stop
 * and copy actions to the share listener. Both listeners must be set before any row is clicked.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.text.Html;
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

public class HistoryResultWithAdsAdapter extends RecyclerView.Adapter {
    public Context context;
    private FragmentHistoryRecord.OnFragmentInteractionListener fragmentHistoryListener;
    private ShareTranslationListener shareTranslationListener;

    @Inject
    LanguageHelper languageHelper;
    private List<FromResult> items;

    /**
     * Empties the list object that was passed to the constructor, so the caller's list becomes
     * empty as well.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


    /**
     * Injection runs first, so languageHelper is set before RecyclerView can create or bind any
     * row.
     */
    public HistoryResultWithAdsAdapter(List<FromResult> items) {
        App.getApplicationComponent().inject(this);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself. Every view type uses
        // this one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);
        return new HistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FromResult fromResult = items.get(position);
        ((HistoryViewHolder)holder).bind(fromResult);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes the first item whose id equals the given record's id, then stops. Because the match
     * is by id, another object for the same record still works. If nothing matches, the list and
     * the view stay unchanged.
     */
    public void removeItem(FromResult fromResult) {
        for(int i = 0; i != items.size(); i++) {
            FromResult item = items.get(i);
            if(item.getId().equals(fromResult.getId())) {
                items.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Appends after the existing items instead of replacing them. For example, two rows plus three
     * records gives five rows.
     */
    public void refreshItems(List<FromResult> records) {
        items.addAll(records);
        notifyDataSetChanged();
    }

    public void insertNewResult(FromResult translatedResult) {
        // Index 0 puts the newest result on top, and the full redraw moves each older row down one
        // place.
        items.add(0, translatedResult);
        notifyDataSetChanged();
    }

    public void setHistoryListener(FragmentHistoryRecord.OnFragmentInteractionListener listener) {
        fragmentHistoryListener = listener;
    }

    public void setShareTranslationListener(ShareTranslationListener shareTranslationListener) {
        this.shareTranslationListener = shareTranslationListener;
    }


    /**
     * Holds one row's views and the record it currently shows. RecyclerView reuses instances, so
     * bind runs many times on the same holder.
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
         * Set by bind. Click handlers read these fields at click time, so each action applies to
         * whatever record the row shows at that moment.
         */
        public FromResult fromResult;
        public ToResult toResult;
        /**
         * Belongs to the holder rather than the record, so it keeps its value when the row is
         * bound to another record.
         */
        private boolean expandText = false;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }

        /**
         * Replaces every listener from the previous bind, then fills the views. fromResult and
         * toResult must both be non-null by this point.
         */
        private void updateView() {
            mView.setOnClickListener(view -> {
                expandText();
            });

            toShare.setOnClickListener(view -> {
                if(toResult != null)
                    shareTranslationListener.onShareTranslation(toResult, view);
            });

            // The speak and stop icons take turns being visible. isPlayingSound chooses between
            // them, so a row rebound during playback still shows stop.
            if(!toResult.isPlayingSound()) {
                toSpeak.setVisibility(View.VISIBLE);
                toStop.setVisibility(View.INVISIBLE);
            } else {
                toSpeak.setVisibility(View.INVISIBLE);
                toStop.setVisibility(View.VISIBLE);
            }

            // Captures the ToResult being bound now. onStart and onDone therefore update that
            // record's playing flag even after this row shows a different record, while the icons
            // they switch are always this row's.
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

            // Passes the same callback object that speak uses for this bind.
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

            String fromLanguageName = "";
            String toLanguageName = "";

            // A stored language name is used first. If it is null or empty, the name comes from
            // the locale for the language code, shown in the device's default language.
            if(fromResult.getLanguageName() != null && !fromResult.getLanguageName().equals(""))
                fromLanguageName = fromResult.getLanguageName();
            else
                fromLanguageName = languageHelper.getExtendedLocale(fromResult.getLanguageCode()).getLocale().getDisplayLanguage();

            if(toResult.getLanguageName() != null && !toResult.getLanguageName().equals(""))
                toLanguageName = toResult.getLanguageName();
            else
                toLanguageName = languageHelper.getExtendedLocale(toResult.getLanguageCode()).getLocale().getDisplayLanguage();

            // When the default locale's string form is es_ES, every letter after the first is
            // lowercased. For example, ENGLISH becomes English.
            if(languageHelper.getDefaultLocale().toString().equals("es_ES")) {
                fromLanguageName = fromLanguageName.substring(0, 1).toUpperCase() + fromLanguageName.substring(1).toLowerCase();
                toLanguageName = toLanguageName.substring(0, 1).toUpperCase() + toLanguageName.substring(1).toLowerCase();
            }

            // An empty source language code shows the flag_auto drawable instead of looking up a
            // flag.
            if(fromResult.getLanguageCode().equals(""))
                fromFlagIcon.setImageResource(R.drawable.flag_auto);
            else
                fromFlagIcon.setImageResource(languageHelper.getFlagId(fromResult.getLanguageCode()));
            // Uppercases only the first letter and leaves the rest as is. For example, inglés
            // becomes Inglés. The name must be at least one character long.
            fromLanguageText.setText(fromLanguageName.substring(0, 1).toUpperCase().concat(fromLanguageName.substring(1)));
            // Stored texts are parsed as HTML, so markup in them is rendered rather than shown as
            // text.
            fromText.setText(Html.fromHtml(fromResult.getText()));

            toFlagIcon.setImageResource(languageHelper.getFlagId(toResult.getLanguageCode()));
            toLanguageText.setText(toLanguageName.substring(0, 1).toUpperCase().concat(toLanguageName.substring(1)));
            toText.setText(Html.fromHtml(toResult.getText()));

            // A star color of -1 shows the outline star with no tint. Any other value tints the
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
         * Shows the translation whose order is 0, then rebuilds the whole row.
         */
        public void bind(Object item) {
            this.fromResult = (FromResult)item;
            this.toResult = fromResult.getTranslationResultByOrder(0);
            updateView();
        }

        /**
         * Switches both texts between one line and unlimited lines. The first click expands them
         * and the next click collapses them.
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
