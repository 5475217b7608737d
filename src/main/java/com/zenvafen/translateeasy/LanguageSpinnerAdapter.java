/*
 * Feeds a language spinner from a list of ExtendedLocale values. getView draws the closed spinner
 * and getDropDownView draws each popup row, and both fill the same row layout through bindRow. The
 * public selectedLocale field is state that the owner sets and both paths read: it replaces the
 * item shown when the spinner is closed, and it decides which drop-down row is bold. The
 * constructor injects languageHelper into the adapter, so the application component must be
 * reachable through App before any adapter is created.
 */
package com.zenvafen.translateeasy;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.translateeasy.application.App;

import java.util.List;

import javax.inject.Inject;

/**
 * Spinner adapter over the language list a spinner shows: its recent history entries first, then
 * every locale. Each row is the language's flag and name; in the drop-down the history rows are
 * tinted and the selected language is in bold. The closed spinner shows selectedLocale, whatever
 * the position.
 */
public class LanguageSpinnerAdapter extends ArrayAdapter<ExtendedLocale> {

    /**
     * Set by the inject call in the constructor; bindRow uses it to turn a language code into a
     * flag drawable id.
     */
    @Inject
    LanguageHelper languageHelper;

    /**
     * The language the owning fragment has accepted; a premium pick refused for a free user is not
     * stored here.
     */
    public ExtendedLocale selectedLocale;

    /**
     * The row layout id is handed to super and used again by bindRow whenever there is no
     * convertView to recycle.
     */
    private final int resource;
    /**
     * Only getHistoryCount is read, to decide how many leading drop-down rows get the history
     * tint; with a count of 3, positions 0 to 2 are tinted and position 3 onward is not.
     */
    private final LanguageSpinnerHistory spinnerHistory;
    /**
     * Applies only to the closed spinner; drop-down rows always show their flag.
     */
    private final boolean showFlagInSpinner;

    public LanguageSpinnerAdapter(Activity activity, int resource, List<ExtendedLocale> locales,
                                  LanguageSpinnerHistory spinnerHistory, boolean showFlagInSpinner) {
        // Injection runs straight after super, so languageHelper is set before the spinner can ask
        // for any row.
        super(activity, resource, locales);
        App.getApplicationComponent().inject(this);
        this.resource = resource;
        this.spinnerHistory = spinnerHistory;
        this.showFlagInSpinner = showFlagInSpinner;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A set selectedLocale wins over position, so after a refused pick at position 5 the
        // closed spinner still shows the accepted language. getItem(position) is used only while
        // nothing has been accepted yet.
        View view = bindRow(selectedLocale != null ? selectedLocale : getItem(position), convertView, parent);
        view.findViewById(R.id.flag_icon).setVisibility(showFlagInSpinner ? View.VISIBLE : View.GONE);
        // Colour 0 is fully transparent, so the closed spinner never carries the history tint.
        view.setBackgroundColor(0);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows always show the list item at their own position, never selectedLocale, so
        // every choice stays visible.
        View view = bindRow(getItem(position), convertView, parent);
        view.findViewById(R.id.flag_icon).setVisibility(View.VISIBLE);
        // The row layout's light text is for the closed spinner on the blue bar; the popup is white.
        ((TextView) view.findViewById(R.id.language_spinner_text))
                .setTextColor(ContextCompat.getColor(getContext(), R.color.translator_text));
        // The first rows are the recent languages of this spinner's history.
        view.setBackgroundColor(position < spinnerHistory.getHistoryCount()
                ? ContextCompat.getColor(getContext(), R.color.spinner_history_background) : 0);
        return view;
    }

    /**
     * Reuses convertView when one is given and otherwise inflates the resource without attaching
     * it, since the adapter view adds the row itself. Then it sets the flag and the capitalized
     * display name, and bolds the row whose language code equals selectedLocale's. Codes are
     * compared rather than objects, so an equal locale from another list still counts as selected.
     */
    private View bindRow(ExtendedLocale locale, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);

        ImageView flag = view.findViewById(R.id.flag_icon);
        TextView name = view.findViewById(R.id.language_spinner_text);

        flag.setImageResource(languageHelper.getFlagId(locale.getLanguageCode()));
        name.setText(StringUtils.capitalize(locale.getDisplayLanguage()));
        boolean selected = selectedLocale != null
                && selectedLocale.getLanguageCode().equals(locale.getLanguageCode());
        // NORMAL is set on every unselected row because a recycled view may still be bold from an
        // earlier language.
        name.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
