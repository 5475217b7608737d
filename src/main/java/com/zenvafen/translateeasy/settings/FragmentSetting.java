/*
 * Settings screen built on MaterialAboutLibrary. It inflates its own layout with premium banners,
 * social buttons and a version label, then hosts the library's card list inside that layout's
 * content frame. Clicks are handed to the host activity, which must implement
 * OnFragmentInteractionListener; onAttach enforces this, and the cards both read switch states
 * from that listener and forward clicks to it. Dagger fills the premium helper and panel launchers
 * in onCreate, so they exist before any view callback runs. The card list is set in
 * onActivityCreated and set again whenever updatePremiumPrice supplies prices; the subscription
 * card and the go-to-premium banner appear only for users who are not premium.
 */
package com.zenvafen.translateeasy.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionSwitchItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.utils.Dialogs;

import javax.inject.Inject;

public class FragmentSetting extends MaterialAboutFragment {
    static final String TAG = "FragmentSetting";

    /**
     * Passed when the premium panel is opened from the banner; onActivityResult matches it to
     * decide whether to follow up with the limited-offer panel.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM = 1000;

    /**
     * Profile pages opened by the four social buttons through openExternalUrl.
     */
    private static final String URL_FACEBOOK = "https://www.facebook.com/exampleapp/";
    private static final String URL_INSTAGRAM = "https://www.instagram.com/exampleapp/?hl=en";
    private static final String URL_TWITTER = "https://twitter.com/exampleapp";
    private static final String URL_LINKEDIN = "https://www.linkedin.com/company/exampleapp/";

    /**
     * Filled in onCreate by FragmentSetting_MembersInjector and used to check premium status and
     * to open premium panels.
     */
    @Inject
    PremiumHelper premiumHelper;
    /**
     * Builds the panel opened from the go-to-premium banner.
     */
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    /**
     * Builds the follow-up panel that opens when the first panel returns and the user is still not
     * premium.
     */
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    /**
     * The view fields below are bound in onCreateView by ButterKnife and set back to null by
     * FragmentSetting_ViewBinding.unbind.
     */
    @BindView(R.id.fragment_setting_nestedScrollView_main)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;

    @BindView(R.id.fragment_setting_linearLayout_pleaseWait)

    LinearLayout linearLayoutPleaseWait;

    /**
     * This banner and the next one are switched between by showFirstPremiumCard.
     */
    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;

    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;

    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;

    @BindView(R.id.fragment_setting_imageButton_instagram)
    AppCompatImageButton imageButtonInstagram;

    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;

    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;

    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.background_color)
    int backgroundColor;


    /**
     * Titles of the two subscription items; they stay null until updatePremiumPrice first sets
     * them.
     */
    private String oneMonthPriceString;
    private String oneYearPriceString;

    /**
     * Host activity, cast in onAttach and cleared in onDetach; getMaterialAboutList reads it only
     * while the fragment is added.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Contract for the host activity. The void methods receive clicks from the cards and the
     * purchase dialog, and the three boolean methods give the checked state of the switch items
     * when the list is built. onOpenLink receives string resource IDs for a title and a link, not
     * resolved text.
     */
    public interface OnFragmentInteractionListener {
        void onClearHistory();

        void onClearSoundCaches();

        void onClickedClearTextAfterTransaltion();

        void onClickedAutoSpeakTranslation();

        void onClickedAutoTranslateFromVoice();

        void onClickedOneMonthPremium();

        void onClickedOneYearPremium();

        void onClickTutorialAgain();

        void onContactUs();

        void onOpenLink(@StringRes int title, @StringRes int url);

        boolean isClearTextAfterTranslationEnabled();

        boolean isAutoSpeakTranslation();

        boolean isAutoTranslateFromVoiceRecognition();

        void hideNativeAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate and before onCreateView, so the banner listener and
        // getMaterialAboutList can rely on the injected helpers.
        App.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates this fragment's own layout with attachToRoot false; the library's card list is
        // nested inside it rather than returned directly.
        final View result = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, result);

        // The library builds its own view holding its RecyclerView, which is then placed inside
        // frameLayoutContent.
        final View abstractCardsList = super.onCreateView(inflater, container, savedInstanceState);

        if (abstractCardsList != null) {
            final RecyclerView recyclerView = abstractCardsList.findViewById(R.id.mal_recyclerview);
            // Nested scrolling is turned off so that the outer NestedScrollView scrolls the cards
            // together with the banners and buttons, instead of the RecyclerView scrolling on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);
        }

        // Opens the conversation panel with this fragment and REQUEST_CODE_SHOW_PREMIUM, so its
        // result is routed to onActivityResult.
        bannerGoToPremium.setOnClickListener(v -> premiumHelper.openPremiumActivity(
                mConversationPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.SETTINGS)
                        .build(this, REQUEST_CODE_SHOW_PREMIUM))
        );

        frameLayoutContent.addView(abstractCardsList);

        imageButtonFacebook.setOnClickListener(v -> openExternalUrl(URL_FACEBOOK));
        imageButtonInstagram.setOnClickListener(v -> openExternalUrl(URL_INSTAGRAM));
        imageButtonTwitter.setOnClickListener(v -> openExternalUrl(URL_TWITTER));
        imageButtonLinkedin.setOnClickListener(v -> openExternalUrl(URL_LINKEDIN));

        if (getContext() != null) {
            try {
                if (getContext().getPackageManager() != null) {
                    // Reads the installed version name with flags 0 and formats it into the
                    // version label; if the lookup fails, the stack trace is printed and the label
                    // keeps its layout text.
                    PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, packageInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMaterialAboutList(getContext());
        // Runs on every resume, so the banners follow a premium status that changed while the
        // screen was in the background.
        showFirstPremiumCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked here. Whatever the panel returned, a user who is still
        // not premium is shown the limited-offer panel, which is built with null where the first
        // panel got REQUEST_CODE_SHOW_PREMIUM. Any other request code goes to super.
        if (requestCode == REQUEST_CODE_SHOW_PREMIUM) {
            if (!premiumHelper.isUserPremium()) {
                premiumHelper.openPremiumActivity(
                        limitedOfferPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.SETTINGS)
                                .build(this, null));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set here and not in onCreateView because it needs the listener from onAttach
        // and an added fragment; the subscription items have no price until updatePremiumPrice
        // runs.
        setMaterialAboutList(getMaterialAboutList(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with a RuntimeException when the host does not implement the listener, so the
        // listener calls made while attached need no null checks.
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
        // Clearing the field drops the activity reference; method references already built into
        // cards keep the listener they captured.
        listener = null;
    }


    /**
     * Builds a new set of cards on each call. getString needs an attached fragment, so when
     * isAdded is false an empty list is returned instead. Method references such as
     * listener::onClearHistory capture the listener at build time and throw if it is null then,
     * while the onOpenLink lambdas read the field only when clicked. Switch states are read from
     * the listener at build time, so the list has to be rebuilt before a change made elsewhere
     * shows up.
     */
    @Override
    protected MaterialAboutList getMaterialAboutList(Context context) {

        if (isAdded()) {

            MaterialAboutCard.Builder settingsCard = new MaterialAboutCard.Builder();
            settingsCard.title(getString(R.string.settings));

            settingsCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.clear_all))
                    .icon(R.drawable.ic_delete_settings)
                    .setOnClickAction(listener::onClearHistory)
                    .build());

            settingsCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.clear_sound_cache))
                    .icon(R.drawable.ic_no_sound_settings)
                    .setOnClickAction(listener::onClearSoundCaches)
                    .build());

            // The click only notifies the listener; the listener must store the new value, because
            // the next rebuild takes its checked state from isClearTextAfterTranslationEnabled.
            settingsCard.addItem(new MaterialAboutActionSwitchItem.Builder()
                    .text(R.string.clear_text_after_translation)
                    .icon(R.drawable.ic_erase_settings)
                    .checked(listener.isClearTextAfterTranslationEnabled())
                    .showIcon(true)
                    .setOnClickAction(listener::onClickedClearTextAfterTransaltion)
                    .build());


            MaterialAboutCard.Builder subscriptionCard = new MaterialAboutCard.Builder();
            subscriptionCard.title(getString(R.string.subscription));

            // The item text comes from updatePremiumPrice: the one-month label, followed by " - "
            // and the regular price when both prices were known.
            subscriptionCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(oneMonthPriceString)
                    .subText(getString(R.string.premium_1_month_description))
                    .icon(R.drawable.icon_premium_one_month)
                    .showIcon(true)
                    .setOnClickAction(listener::onClickedOneMonthPremium)
                    .build());

            subscriptionCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(oneYearPriceString)
                    .subText(R.string.premium_1_year_description)
                    .icon(R.drawable.icon_premium_one_year)
                    .showIcon(true)
                    .setOnClickAction(listener::onClickedOneYearPremium)
                    .build());

            MaterialAboutCard.Builder tutorialCard = new MaterialAboutCard.Builder();
            tutorialCard.title(getString(R.string.tutorial_card_title));

            tutorialCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.tutorial_card_option))
                    .icon(R.drawable.ic_tutorial)
                    .setOnClickAction(listener::onClickTutorialAgain)
                    .build());

            MaterialAboutCard.Builder voiceOptionsCard = new MaterialAboutCard.Builder();
            voiceOptionsCard.title(R.string.setting_voice_options);

            voiceOptionsCard.addItem(new MaterialAboutActionSwitchItem.Builder()
                    .text(R.string.setting_always_speak_translation)
                    .icon(R.drawable.ic_play_settings)
                    .checked(listener.isAutoSpeakTranslation())
                    .showIcon(true)
                    .setOnClickAction(listener::onClickedAutoSpeakTranslation)
                    .build());

            voiceOptionsCard.addItem(new MaterialAboutActionSwitchItem.Builder()
                    .text(R.string.setting_always_translate_from_voice_recognition)
                    .icon(R.drawable.ic_translate_settings)
                    .checked(listener.isAutoTranslateFromVoiceRecognition())
                    .showIcon(true)
                    .setOnClickAction(listener::onClickedAutoTranslateFromVoice)
                    .build());

            MaterialAboutCard.Builder moreApp = new MaterialAboutCard.Builder();
            moreApp.title(getString(R.string.more_app));

            // The moreApp and about items pass resource IDs to onOpenLink, and the host resolves
            // both the title and the link.
            moreApp.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.voice_translator))
                    .showIcon(true)
                    .icon(R.drawable.voice_icon)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.voice_translator, R.string.voice_link))
                    .build());

            moreApp.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.camera_translator))
                    .showIcon(true)
                    .icon(R.drawable.icon_camera_translator)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.camera_translator, R.string.camera_link))
                    .build());

            moreApp.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.triple_translator))
                    .showIcon(true)
                    .icon(R.drawable.icon_multi_language)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.triple_translator, R.string.triple_link))
                    .build());

            moreApp.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.more_app))
                    .subText(R.string.see_more_app_sub_text)
                    .icon(R.drawable.icon_play_store)
                    .showIcon(true)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.more_app, R.string.more_app_link))
                    .build());

            MaterialAboutCard.Builder abouCard = new MaterialAboutCard.Builder();
            abouCard.title(getString(R.string.about));

            abouCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.website))
                    .subText(R.string.website_link)
                    .icon(R.drawable.logo_priridex)
                    .showIcon(true)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.website, R.string.website_link))
                    .build());

            abouCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.contact_us))
                    .subText(R.string.contact_us_sub_text)
                    .showIcon(true)
                    .icon(R.drawable.ic_email_orange_48dp)
                    .setOnClickAction(listener::onContactUs)
                    .build());

            abouCard.addItem(new MaterialAboutActionItem.Builder()
                    .text(getString(R.string.privacy_policy))
                    .showIcon(true)
                    .icon(R.drawable.ic_security_green_48dp)
                    .setOnClickAction(() -> listener.onOpenLink(R.string.privacy_policy, R.string.privacy_policy_link))
                    .build());

            // Premium users get five cards with no subscription card; other users get all six.
            // Voice options come first in both cases.
            if (!premiumHelper.isUserPremium()) {
                return new MaterialAboutList(voiceOptionsCard.build(), settingsCard.build(), subscriptionCard.build(), tutorialCard.build(), moreApp.build(), abouCard.build());
            } else {
                return new MaterialAboutList(voiceOptionsCard.build(), settingsCard.build(), tutorialCard.build(), moreApp.build(), abouCard.build());
            }
        } else {
            return new MaterialAboutList();
        }
    }

    /**
     * Shows exactly one of the two banners: manage-subscription for premium users, go-to-premium
     * otherwise.
     */
    private void showFirstPremiumCard() {
        if (premiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        } else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    /**
     * Each label starts as its plain resource string. " - " and the regular price are appended
     * only when both bindings are non-null, so if one price is missing neither label gets a price.
     * For example, a label "One month" with a regular price "$2.99" gives "One month - $2.99". The
     * list is then rebuilt so the subscription items show the new text. getString here requires
     * the fragment to be attached.
     */
    public void updatePremiumPrice(PremiumOptionBinding oneMontPremium, PremiumOptionBinding oneYearPremium) {
        oneMonthPriceString = getString(R.string.premium_1_month);
        oneYearPriceString = getString(R.string.premium_1_year);

        if (oneMontPremium != null && oneYearPremium != null) {
            oneMonthPriceString += " - " + oneMontPremium.detailedPrice.get().getRegular();
            oneYearPriceString += " - " + oneYearPremium.detailedPrice.get().getRegular();
        }

        setMaterialAboutList(getMaterialAboutList(getContext()));
    }

    /**
     * Sends an ACTION_VIEW intent for the URL and lets the system choose which app handles it.
     */
    private void openExternalUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Non-cancelable thank-you dialog with a single OK button. Only POSITIVE is handled, and it
     * asks the host to hide native ads.
     */
    void showPurchaseSuccess() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.purchase_thank)
                .cancelable(false)
                .positive(R.string.ok)
                .build(getActivity());
        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    listener.hideNativeAds();
                    break;
            }
        });
        dialog.show(getFragmentManager());
    }

    void showPurchaseNotAvailable() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Dialogs.INSTANCE.createPurchaseNotAvailable(requireContext()).show();
    }

}
