/*
 * Runs a two-sided spoken conversation screen. Tapping the left or right language button goes
 * through FragmentTalkPermissionsDispatcher for microphone permission, and PresenterTalk then
 * supplies a speech recognition intent through finishRecognitionTalk, which is launched for a
 * result. The recognized text comes back in onActivityResult. It is either translated in the
 * tapped side's direction, or in auto mode sent for language detection and routed through
 * setAutoLanguage. Each translation reaches finishTranslation, which appends a chat bubble and,
 * when the target language can be spoken, plays it with the shared speakCallback. The fields
 * micRightActivated and autoTranslation carry the active side and mode across these asynchronous
 * callbacks, while the update helpers toggle mic icons, spinners and clickability for each stage.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.speaker.SpeakerImpl;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.OnBackPressedListener;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Fragment.ShareTranslationListener;
import com.zenvafen.translateeasy.Fragment.talk.adapter.MessagingItem;
import com.zenvafen.translateeasy.Fragment.talk.adapter.TalkMessagesAdapter;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import javax.inject.Inject;

/**
 * Pairs with the NeedsPermission and OnPermissionDenied methods below;
 * FragmentTalkPermissionsDispatcher performs the actual check and request.
 */
@RuntimePermissions
public class FragmentTalk extends FragmentTalkKt implements FragmentLanguageOptions.OnFragmentInteractionListener, OnBackPressedListener, TalkInterface {

    /**
     * Request code for the speech recognizer activity; onActivityResult ignores any other code.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 1;
    /**
     * Same value as Activity.RESULT_OK, compared against the recognizer's result code.
     */
    public final static int RESULT_OK = -1;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView, so they are null
     * before that call.
     */
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.talk_progress)
    ProgressBar progressBar;
    @BindView(R.id.options_panel)
    LinearLayout optionsPanel;
    @BindView(R.id.exit_button)
    ConstraintLayout exitButton;
    /**
     * Made visible in place of mainLayout once microphone permission is refused.
     */
    @BindView(R.id.constraintLayout_requestPermission)
    ConstraintLayout constraintLayoutRequestPermission;


    /**
     * Left-side controls: the language button starts recognition in leftLanguage, and the mic,
     * spinner and two loading indicators are switched by the update helpers.
     */
    @BindView(R.id.left_language)
    RelativeLayout leftLanguageButtonChat;
    @BindView(R.id.left_mic)
    ImageView leftMic;
    @BindView(R.id.left_progress)
    ProgressBar leftProgress;
    @BindView(R.id.left_av_listen)
    AVLoadingIndicatorView leftAvListen;
    @BindView(R.id.left_av_wait)
    AVLoadingIndicatorView leftAvWait;
    /**
     * Right-side controls, mirroring the left side but using rightLanguage.
     */
    @BindView(R.id.right_language)
    RelativeLayout rightLanguageButtonChat;
    @BindView(R.id.right_mic)
    ImageView rightMic;
    @BindView(R.id.right_progress)
    ProgressBar rightProgress;
    @BindView(R.id.right_av_listen)
    AVLoadingIndicatorView rightAvListen;
    @BindView(R.id.right_av_wait)
    AVLoadingIndicatorView rightAvWait;
    @BindView(R.id.swap_language)
    ImageView swapLanguage;


    /**
     * Switches auto mode on or off; in auto mode the spoken language is detected instead of being
     * taken from the tapped side.
     */
    @BindView(R.id.switch_auto_mic)
    Switch switchAutoMic;
    @BindView(R.id.message_recyclerView_items)
    RecyclerView messagesList;

    /**
     * Static, so it is shared by all instances: newInstance sets it, onAttach overwrites it with
     * the host and onDetach clears it.
     */
    private static ShareTranslationListener shareTranslationListener;
    private TalkMessagesAdapter messagesAdapter;
    private PresenterTalk presenter;
    /**
     * Bubble for the latest translation; speakCallback toggles its speaking flag, so
     * finishTranslation sets it before playback starts.
     */
    private MessagingItem currentMessageItem;
    /**
     * Filled during onCreate by the application component; finishTranslation uses it to check
     * whether the target language can be spoken.
     */
    @Inject
    LanguageHelper languageHelper;

    private OnFragmentTalkListener listener;
    private FragmentLanguageOptions fragmentLanguageOptions;
    /**
     * Set by onSelectLanguage from the child options fragment, and null until that fragment
     * reports a selection.
     */
    private ExtendedLocale leftLanguage, rightLanguage;
    /**
     * True while auto mode runs; each finished playback then starts the next recognition by
     * itself.
     */
    private boolean autoTranslation;
    /**
     * Side that started the current turn; it chooses the translation direction and the bubble
     * side, and is reset to false when a turn ends.
     */
    private boolean micRightActivated;
    private Speaker speaker;
    private ShareTranslationListener.SpeakCallback speakCallback;

    /**
     * Stores the callback before the instance exists; onAttach later replaces it with the host
     * activity.
     */
    public static FragmentTalk newInstance(ShareTranslationListener callbackMain) {
        shareTranslationListener = callbackMain;
        return new FragmentTalk();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before finishTranslation reads languageHelper.
        App.getApplicationComponent().inject(this);
        // The presenter receives this fragment as its TalkInterface and reports results through
        // the interface methods below.
        presenter = new PresenterTalk(getContext(), this);
        messagesAdapter = new TalkMessagesAdapter();

        // One speaker is kept for the fragment's lifetime and reused for every spoken translation.
        speaker = new SpeakerImpl(new MediaPlayer());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talk, container, false);
        // Binding fills the view fields, so initViews has to run after it.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; any other context fails at once, with its own
        // toString as the message.
        if (context instanceof OnFragmentTalkListener && context instanceof ShareTranslationListener) {
            listener = (OnFragmentTalkListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        shareTranslationListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A non-OK result or missing data is treated as a cancelled recognition.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first entry of the recognizer's result list is used. In auto mode
                    // it is first sent for language detection; otherwise setTextFromSpeech
                    // translates it.
                    if (autoTranslation)
                        presenter.detectLanguage(result.get(0));
                    else
                        setTextFromSpeech(result.get(0));
                } else {
                    // On cancel, auto mode is switched off and both sides are reset; in manual
                    // mode only the side that was listening is restored.
                    if (autoTranslation) {
                        updateAutoView(true);
                        switchAutoMic.setChecked(false);
                        autoTranslation = false;
                    } else {
                        updateViewForSpeak(true, micRightActivated);
                    }
                    // Cleared so the next turn starts from the left side unless a right tap sets
                    // it again.
                    micRightActivated = false;
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher either replay the pending startTalk or report the refusal.
        FragmentTalkPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Initialize view elements
     */
    private void initViews() {
        // Looked up once and cached, so later view creations reuse the same reference and
        // listener.
        if (fragmentLanguageOptions == null) {
            fragmentLanguageOptions = (FragmentLanguageOptions) getChildFragmentManager().findFragmentById(R.id.fragment_language_options);
            if (fragmentLanguageOptions != null)
                fragmentLanguageOptions.setListener(this);
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        messagesList.setLayoutManager(llm);
        messagesList.setAdapter(messagesAdapter);
        // Both language buttons go through the permission check, passing which side was tapped.
        leftLanguageButtonChat.setOnClickListener(v -> FragmentTalkPermissionsDispatcher.startTalkWithPermissionCheck(this, false));
        rightLanguageButtonChat.setOnClickListener(v -> FragmentTalkPermissionsDispatcher.startTalkWithPermissionCheck(this, true));
        exitButton.setOnClickListener(v -> closeTab());
        // Shared playback callback. onStart restores the active side's mic, marks the bubble as
        // speaking and shows the listen and wait indicators. onDone undoes that and, in auto mode,
        // starts the next recognition.
        speakCallback = new ShareTranslationListener.SpeakCallback(){
            @Override
            public void onStart() {
                updateViewForSpeak(true, micRightActivated);
                //messages adapter
                currentMessageItem.setSpeaking(true);
                messagesAdapter.updateItem(currentMessageItem);
                updateViewForTranslate(false, micRightActivated);
            }

            @Override
            public void onDone() {
                //messages adapter
                currentMessageItem.setSpeaking(false);
                messagesAdapter.updateItem(currentMessageItem);
                updateViewForTranslate(true, micRightActivated);
                // Cleared only after updateViewForTranslate has used it to pick the indicators.
                micRightActivated = false;
                // Auto mode chains turns: recognition restarts as soon as playback ends, with
                // spinners shown on both sides.
                if (autoTranslation) {
                    updateAutoView(false);
                    presenter.startRecognitionAutoTalk(leftLanguage, rightLanguage);
                }
            }
        };
        // Turning the switch on starts auto recognition at once with both languages; turning it
        // off only clears the flag, so a turn already running still finishes.
        switchAutoMic.setOnClickListener(v -> {
            if (switchAutoMic.isChecked()) {
                autoTranslation = true;
                updateAutoView(false);
                presenter.startRecognitionAutoTalk(leftLanguage, rightLanguage);
            } else {
                autoTranslation = false;
            }
        });
    }

    /**
     * Listen when a language items is selected
     *
     * @param extendedLocale Selected language
     */
    @Override
    public void onSelectLanguage(ExtendedLocale extendedLocale, boolean isRightLanguage) {
        if (!isRightLanguage) {
            leftLanguage = extendedLocale;
        } else {
            rightLanguage = extendedLocale;
        }
    }

    /**
     * Called by the dispatcher when RECORD_AUDIO is refused; the talk layout is hidden and the
     * permission prompt layout is shown.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void showDeniedPermission() {
        showDeniedPermissionDialog();
        constraintLayoutRequestPermission.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    /**
     * Runs only while RECORD_AUDIO is held, either at once or after a grant. It shows the tapped
     * side's spinner and starts recognition in that side's language.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void startTalk(boolean isRightLanguage) {
        // updateViewForSpeak also stores isRightLanguage in micRightActivated, which
        // onActivityResult and setTextFromSpeech later read.
        updateViewForSpeak(false, isRightLanguage);
        if (!isRightLanguage)
            presenter.startRecognitionTalk(leftLanguage);
        else
            presenter.startRecognitionTalk(rightLanguage);
    }

    private void setTextFromSpeech(String text) {
        // The left side translates left to right, and the right side reverses the pair; for
        // example, with left English and right Spanish, a right-side turn goes Spanish to English.
        if (!micRightActivated)
            presenter.translateText(leftLanguage, rightLanguage, text);
        else
            presenter.translateText(rightLanguage, leftLanguage, text);
    }

    /**
     * Auto mode shows both sides together: true shows both mics and hides both spinners, false
     * does the reverse, and swapping is blocked while busy.
     */
    private void updateAutoView(boolean isReady) {
        leftMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
        leftProgress.setVisibility(isReady ? View.GONE : View.VISIBLE);
        rightMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
        rightProgress.setVisibility(isReady ? View.GONE : View.VISIBLE);
        swapLanguage.setClickable(isReady);
    }

    /**
     * Switches only the given side and records it as the active side; swapping and the auto switch
     * are blocked while not ready.
     */
    private void updateViewForSpeak(boolean isReady, boolean isRightLanguage) {
        if (!isRightLanguage) {
            leftMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
            leftProgress.setVisibility(isReady ? View.GONE : View.VISIBLE);
        } else {
            rightMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
            rightProgress.setVisibility(isReady ? View.GONE : View.VISIBLE);
        }
        micRightActivated = isRightLanguage;
        swapLanguage.setClickable(isReady);
        switchAutoMic.setClickable(isReady);
    }

    /**
     * During playback both mics are hidden and each side shows one indicator; for example,
     * isRightLanguage true with isReady false shows leftAvWait and rightAvListen.
     */
    private void updateViewForTranslate(boolean isReady, boolean isRightLanguage) {
        leftMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
        rightMic.setVisibility(isReady ? View.VISIBLE : View.GONE);
        if (!isRightLanguage) {
            leftAvListen.setVisibility(isReady ? View.GONE : View.VISIBLE);
            rightAvWait.setVisibility(isReady ? View.GONE : View.VISIBLE);
        } else {
            leftAvWait.setVisibility(isReady ? View.GONE : View.VISIBLE);
            rightAvListen.setVisibility(isReady ? View.GONE : View.VISIBLE);
        }
        micRightActivated = isRightLanguage;
        swapLanguage.setClickable(isReady);
        // In auto mode the switch's clickability is left as it is here.
        if (!autoTranslation)
            switchAutoMic.setClickable(isReady);
    }

    private void closeTab() {
        // stop talk
        messagesAdapter.clearList();
        listener.closeFragmentTalk();
    }

    /* TalkInterface Methods */

    @Override
    public void finishRecognitionTalk(Intent intent) {
        // Launches the presenter's recognition intent for a result; if no activity can handle it,
        // a dialog offers to install a speech recognition app instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            CustomDialog dialogInstallGoogle = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                    .titleIconRes(R.drawable.ic_launcher_white)
                    .title(R.string.app_name)
                    .message(R.string.install_google)
                    .positive(R.string.install)
                    .negative(R.string.cancel)
                    .cancelable(false)
                    .build(getContext());
            // Only the positive button does anything: the store app's listing is tried first, and
            // the web listing is opened if no store app is present.
            dialogInstallGoogle.setButtonListener(button -> {
                switch (button) {
                    case POSITIVE:
                        try {
                            final String appPackageName = "com.google.android.googlequicksearchbox";
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
                        }
                        break;
                }
            });
            dialogInstallGoogle.show(getFragmentManager());
        }
    }

    @Override
    public void finishTranslation(FromResult result) {
        // The bubble's side follows micRightActivated. Its first argument is the item count before
        // the add, minus one, so with three bubbles shown it gets 2.
        currentMessageItem = new MessagingItem(messagesAdapter.getItemCount()-1, micRightActivated ? MessagingItem.Type.RIGHT : MessagingItem.Type.LEFT);
        currentMessageItem.setFromResult(result);
        messagesAdapter.addNewItem(currentMessageItem);
        // Only the first target result is checked and spoken. If its language cannot be spoken,
        // the turn ends here and the idle view for the current mode is restored.
        if (languageHelper.isTTSLanguage(result.getToResultList().get(0).getLanguageCode())) {
            presenter.speakTranslatedText(result.getToResultList().get(0), speaker, speakCallback);
        } else {
            if (autoTranslation)
                updateAutoView(true);
            else
                updateViewForSpeak(true, micRightActivated);
            micRightActivated = false;
        }
        // Scrolls to the bubble that was just added.
        messagesList.scrollToPosition(messagesAdapter.getItemCount()-1);
    }

    @Override
    public void setAutoLanguage(String languageCode, String textRecognized) {
        // The detected code has to match one of the two chosen languages, or auto mode stops with
        // a toast. The right side is chosen only when the code equals the right locale's language;
        // otherwise micRightActivated keeps its value.
        if (languageCode.equals(leftLanguage.getLanguageCode()) || languageCode.equals(rightLanguage.getLanguageCode())) {
            if (languageCode.equals(rightLanguage.getLocale().getLanguage()))
                micRightActivated = true;
            updateAutoView(true);
            setTextFromSpeech(textRecognized);
        } else {
            showNoLanguageMessage();
        }
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        // Checked against the fragment's context, so the fragment must be attached.
        return ContextCompat.checkSelfPermission(getContext(),  Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestWriteExternalPermission(int requestCode) {
        // Requested through the activity with the caller's code, so the answer goes to the
        // activity's permission callback, not this fragment's.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        }
    }

    @Override
    public void showNoNetworkDialog() {
        // Informational only, with a single close button and no listener.
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.please_check_internet)
                .positive(R.string.close)
                .build(getContext()).show(getFragmentManager());
    }

    @Override
    public void showSomethingWentWrongDialog() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.something_went_wrong)
                .positive(R.string.close)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void showNoLanguageMessage() {
        // Stops auto mode: both sides are shown idle and the switch is turned off, so no further
        // recognition is chained.
        updateAutoView(true);
        switchAutoMic.setChecked(false);
        autoTranslation = false;
        Toast.makeText(getContext(), "Language no detected", Toast.LENGTH_LONG).show();
    }

    /* Interface methods to inherit */

    @Override
    public void swapLanguages() {

    }

    @Override
    public void doBack() {
        closeTab();
    }

    /**
     * Interface to be completed by the host activity
     */
    public interface OnFragmentTalkListener {
        /**
         * Implemented by the host activity and checked in onAttach; exit and back both end up
         * here.
         */
        void closeFragmentTalk();
    }
}
