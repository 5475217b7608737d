/*
 * Builds the settings screen from R.xml.preference and sends each preference click to the host
 * through OnFragmentInteractionListener. onAttach stores the host before onCreatePreferences runs,
 * and initSettings depends on that order. The host sends data back through refreshSoundCache,
 * updatePremiumPrice and updateSubscriptionPrice, which rewrite preference summaries and titles.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zenvafen.translateeasy.R;

import org.solovyev.android.checkout.Sku;

public class FragmentSetting extends PreferenceFragmentCompat {
    /**
     * Host callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;

    public FragmentSetting() {
    }

    public static FragmentSetting newInstance(String param1, String param2) {
        FragmentSetting fragment = new FragmentSetting();
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.preference, rootKey);

        // Every findPreference key used below must exist in the XML; a missing key gives null and
        // the next call throws a NullPointerException.
        initSettings();
    }

    private void initSettings() {
        Preference pref = findPreference(getString(R.string.clear_sound_cache));
        // The summary text comes straight from the host's cache-size string.
        pref.setSummary(listener.onGetSoundCacheSize());
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onClearSoundCaches();
                // Returning false from each click listener lets the preference's default click
                // handling run as well.
                return false;
            }
        });

        pref = findPreference(getString(R.string.clear_all));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Clearing the history is left to the host.
                listener.onClearHistory();
                return false;
            }
        });

        pref = findPreference(getString(R.string.premium_1_year));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The host receives the product id string, not the preference key.
                listener.onShowSubscriptionDialog(getString(R.string.premium_1_year_prod_id));
                return false;
            }
        });

        pref = findPreference(getString(R.string.premium_1_month));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onShowSubscriptionDialog(getString(R.string.premium_1_month_prod_id));
                return false;
            }
        });


        pref = findPreference(getString(R.string.dictionary_app_name));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onClickedDictionary();
                return false;
            }
        });

        pref = findPreference(getString(R.string.camera_translator));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The host receives both a title resource id and a link resource id and resolves
                // the strings itself.
                listener.onOpenLink(R.string.camera_translator, R.string.camera_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.triple_translator));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onOpenLink(R.string.triple_translator, R.string.triple_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.voice_translator));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onOpenLink(R.string.voice_translator, R.string.voice_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.more_app));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onOpenLink(R.string.more_app, R.string.more_app_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.website));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onOpenLink(R.string.website, R.string.website_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.privacy_policy));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onOpenLink(R.string.privacy_policy, R.string.privacy_policy_link);
                return false;
            }
        });

        pref = findPreference(getString(R.string.contact_us));
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Contact handling is left entirely to the host.
                listener.onContactUs();
                return false;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this call any click handler or refresh that uses the listener would throw, so
        // those calls need an attached fragment.
        listener = null;
    }

    /**
     * The host implements this interface. onGetSoundCacheSize is the only callback that returns a
     * value; it returns the summary text for the sound cache preference.
     */
    public interface OnFragmentInteractionListener {
        void onOpenLink(int _titleId, int _linkId);
        void onClearHistory();
        String onGetSoundCacheSize();
        void onClearSoundCaches();
        void onShowSubscriptionDialog(String sku);
        void onClickedDictionary();
        void onContactUs();
    }

    public void refreshSoundCache() {
        Preference clearSound = findPreference(getString(R.string.clear_sound_cache));
        // Re-reads the size from the host, for example after onClearSoundCaches has run.
        clearSound.setSummary(listener.onGetSoundCacheSize());

    }

    /**
     * Each title is rebuilt from its base resource string, so repeated calls do not stack
     * suffixes. A base title "X" and a month value "2.99" give "X - 2.99".
     */
    public void updatePremiumPrice(String month, String year) {
        Preference pref = findPreference(getString(R.string.premium_1_month));
        pref.setTitle(getString(R.string.premium_1_month) + " - " + month);

        pref = findPreference(getString(R.string.premium_1_year));
        pref.setTitle(getString(R.string.premium_1_year) + " - " + year);
    }

    public void updateSubscriptionPrice(Sku oneMonthSub, Sku oneYearSub) {
        // Both SKUs are required; if either is null, nothing is changed.
        if(oneMonthSub == null || oneYearSub == null) {
            return;
        }

        Preference pref = findPreference(getString(R.string.premium_1_month));
        String priceText = oneMonthSub.price;
        // A non-empty free-trial period replaces the monthly price with the start_free_trial text.
        // The yearly title always shows its price.
        if(!TextUtils.isEmpty(oneMonthSub.freeTrialPeriod)) {
            priceText = getString(R.string.start_free_trial);
        }

        // With no trial and a null price, the monthly title keeps its current text.
        if(priceText != null) {
            pref.setTitle(getString(R.string.premium_1_month) + " - " + priceText);
        }

        // Registers the same handler that initSettings set, so a click still opens the monthly
        // subscription dialog.
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onShowSubscriptionDialog(getString(R.string.premium_1_month_prod_id));
                return false;
            }
        });

        pref = findPreference(getString(R.string.premium_1_year));
        priceText = oneYearSub.price;
        pref.setTitle(getString(R.string.premium_1_year) + " - " + priceText);

        // Registers the same handler that initSettings set, so a click still opens the yearly
        // subscription dialog.
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                listener.onShowSubscriptionDialog(getString(R.string.premium_1_year_prod_id));
                return false;
            }
        });
    }
}
