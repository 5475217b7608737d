/*
 * Supplies both kinds of row for a language spinner from a list of language strings. The closed
 * spinner ignores the list and the position and shows the name and flag of the public
 * selectedLanguage field, so callers must set that field before the spinner first draws. Each
 * dropdown row shows the raw list string with a flag looked up from it. Both paths inflate a new
 * view on every call and fill it through a holder that is used once.
 */
package com.dorbeno.learn.spinners;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbeno.learn.Locales;
import com.dorbeno.learn.R;
import com.dorbeno.learn.model.Language;

import java.util.List;

public class LanguageSpinnerAdapter extends ArrayAdapter<String> {
    private Activity activity;
    private List<String> languages;
    /**
     * A change shows up the next time getView runs, for example after notifyDataSetChanged.
     */
    public Language selectedLanguage;

    public LanguageSpinnerAdapter(Activity context, int resource, List<String> list) {
        super(context, resource, list);
        activity = context;
        languages = list;
    }
    // this is your spinner view
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.spinner_item, parent, false);
        // The holder fills the view only in its constructor and is not kept as a tag, so
        // convertView is never reused.
        SelectedItemViewHolder holder = new SelectedItemViewHolder(view,
                activity.getResources().getString(Locales.getName(selectedLanguage.getName())),
                Locales.getFlag(selectedLanguage.getName()));
        return view;
    }
    // your dropdown items
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        String language = languages.get(position);
        View view = inflater.inflate(R.layout.language_dropdown_line, parent, false);

        // The text is the list entry as it stands, while the flag is resolved from that same
        // string through the context-taking Locales lookup.
        LanguageSpinnerItemWithLineViewHolder holder = new LanguageSpinnerItemWithLineViewHolder(view);
        holder.initView(activity, language);

        return view;
    }

    static class SelectedItemViewHolder {
        TextView textView;
        ImageView imageView;

        SelectedItemViewHolder(View view, String name, int imageResourceId) {
            textView = (TextView) view.findViewById(R.id.language_spinner_text);
            imageView = (ImageView) view.findViewById(R.id.flag_icon);
            textView.setText(name);
            imageView.setImageResource(imageResourceId);
        }
    }

    static class LanguageSpinnerItemWithLineViewHolder {
        TextView textView;
        ImageView imageView;

        LanguageSpinnerItemWithLineViewHolder(View view) {
            this.textView = (TextView) view.findViewById(R.id.drop_down_text);
            this.imageView = (ImageView) view.findViewById(R.id.flag_checked_icon);
        }

        /**
         * Both view ids must exist in language_dropdown_line; otherwise findViewById returns null
         * and these calls throw.
         */
        void initView(Context context, String lang) {
            this.textView.setText(lang);
            this.imageView.setImageResource(Locales.getFlag(context, lang));
        }
    }
}
