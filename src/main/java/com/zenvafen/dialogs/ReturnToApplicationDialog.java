/*
 * Builds a dialog fragment that can't be cancelled and that invites the user back to an app, with
 * one positive button and an optional native ad. Static create packs the style, button text
 * resource, ad flag and app name into the arguments. onCreate unpacks them into fields, and
 * onCreateView picks a layout by style, wires the button and starts the ad load. The hosting
 * context must implement ReturnToApplicationDialogListener, and when ads are requested the ad
 * provider must be set on the instance before its view is created.
 */
package com.zenvafen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;

import timber.log.Timber;

public class ReturnToApplicationDialog extends DialogFragment {

    private static final String STYLE = "STYLE";
    private static final String SHOW_AD = "SHOW_AD";
    private static final String POSITIVE_TEXT_KEY = "POSITIVE_TEXT";
    private static final String RETURN_TO_APP = "RETURN_TO_APP";

    public static final String TAG = "RETURN_DIALOG";

    private static final String SHOW_AD_KEY = "SHOW_AD";

    @BindView(R.id.linearLayoutPositive)
    LinearLayout linearLayoutPositive;

    @BindView(R.id.textViewPositive)
    TextView textViewPositive;

    @BindView(R.id.linearLayoutPositiveBackground)
    LinearLayout linearLayoutPositiveBackground;

    @BindView(R.id.adLayout)
    RelativeLayout adLayout;

    @BindView(R.id.textContent)
    TextView textContent;

    private DialogStyle style;
    private int positiveTextRes;
    private boolean showAd;
    private String returnToApp;
    private ReturnToApplicationDialogListener listener;
    private CustomDialog.ProvideNativeAdDelegateListener provideNativeAdDelegateListener;
    private NativeAdMediationDelegate nativeAdMediationDelegate;

    public static ReturnToApplicationDialog create(int positiveRes, boolean showAd, DialogStyle dialogStyle, String returnToApp) {
        // Delegates to the five-argument create with a null positive string.
        return create(positiveRes, null, showAd, dialogStyle, returnToApp);
    }

    /**
     * Held only in a field, not in the arguments, so it must be set on every new instance before
     * onCreateView runs; without it, a dialog with ads enabled dismisses itself.
     */
    public void setNativeAdRendererConfigListener(CustomDialog.ProvideNativeAdDelegateListener provideNativeAdDelegateListener){
        this.provideNativeAdDelegateListener = provideNativeAdDelegateListener;
    }

    public static ReturnToApplicationDialog create(int positiveRes, String positive, boolean showAd, DialogStyle dialogStyle, String returnToApp) {

        // The style is stored as its int value, which DialogStyle.getDialogStyle maps back in
        // onCreate.
        Bundle bundle = new Bundle();
        bundle.putInt(STYLE, dialogStyle.getValue());
        bundle.putString(RETURN_TO_APP, returnToApp);

        bundle.putInt(POSITIVE_TEXT_KEY, positiveRes);

        bundle.putBoolean(SHOW_AD, showAd);

        ReturnToApplicationDialog dialog = new ReturnToApplicationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The fields are filled only when arguments exist; onCreateView relies on style being set,
        // which create ensures.
        if (arguments != null) {
            int styleInt = arguments.getInt(STYLE);
            style = DialogStyle.getDialogStyle(styleInt);

            positiveTextRes = arguments.getInt(POSITIVE_TEXT_KEY);
            showAd = arguments.getBoolean(SHOW_AD);

            returnToApp = arguments.getString(RETURN_TO_APP);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the hosting context implements
        // ReturnToApplicationDialogListener.
        listener = (ReturnToApplicationDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click after detach finds no listener and does not call back into the
        // departed host.
        listener = null;
    }

    /**
     * Used for both retry counts passed to addDelegate; the delay paired with each one is 10 *
     * 1000L, which evaluates to 10000.
     */
    private static final int ADS_ERROR_RETRY = 1;
    private static final long ADS_ERROR_RETRY_DELAY = 10 * 1000L;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = 0;
        int linearLayoutPositiveRes = 0;
        // TRANSLATE_VOICE and UNDEFINED reuse the PRIRIDEX layout and button drawable; only
        // OFFIWIZ gets its own pair.
        switch (style) {
            case PRIRIDEX:
                layoutId = R.layout.dialog_return_to_application_priridex;
                linearLayoutPositiveRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_priridex;
                break;

            case OFFIWIZ:
                layoutId = R.layout.dialog_return_to_application_offiwiz;
                linearLayoutPositiveRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_offiwiz;
                break;

            case TRANSLATE_VOICE:
            case UNDEFINED:
                layoutId = R.layout.dialog_return_to_application_priridex;
                linearLayoutPositiveRes = R.drawable.ticktackhelper_background_button_round_gradient_blue_priridex;
                break;
        }

        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);

        // positiveTextRes is used as a resource id, so setText(int) resolves it as a string
        // resource.
        textViewPositive.setText(positiveTextRes);

        // Notifies the host, if it is still attached, and then dismisses the dialog.
        linearLayoutPositive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveReturnDialog();
            }
            dismiss();
        });

        // Applies the drawable chosen together with the layout in the switch above.
        linearLayoutPositiveBackground.setBackgroundResource(linearLayoutPositiveRes);

        adLayout.setVisibility(showAd ? View.VISIBLE: View.GONE);
        if (showAd){
            // When ads are requested but no provider is set, the dialog closes at once and returns
            // before the content text is filled in.
            if(provideNativeAdDelegateListener == null){
                dismiss();
                return view;
            }else {
                // Wraps the one delegate obtained for adLayout in a mediation delegate; its
                // onCreate must run with a context before loadAd.
                nativeAdMediationDelegate = new NativeAdMediationDelegate
                        .Builder(true)
                        .addDelegate(provideNativeAdDelegateListener.onGetNativeAdDelegate(adLayout), ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
                        .build();
                nativeAdMediationDelegate.onCreate(getContext());
                // Both callbacks only log, so a failed load changes neither the dialog nor the
                // visibility of the ad area.
                nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                    @Override
                    public void onAdLoaded(NativeAdDelegate adDelegate) {
                        Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
                    }

                    @Override
                    public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError error) {
                        Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, adDelegate);
                    }
                });
            }
        }

        // returnToApp is the format argument for the return_dialog_content string resource.
        textContent.setText(getContext().getResources().getString(R.string.return_dialog_content,returnToApp));

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        // Back presses and outside touches can't dismiss it; only the button, or the path where
        // the provider is missing, closes it.
        setCancelable(false);
        // No title bar and a transparent window background leave only the inflated layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Implemented by the hosting context and called when the positive button is tapped.
     */
    public interface ReturnToApplicationDialogListener {
        void onPositiveReturnDialog();
    }

    /**
     * Supplies the native ad delegate that should render into the given layout.
     */
    public interface ProvideNativeAdDelegateListener{
        NativeAdDelegate onGetNativeAdDelegate(RelativeLayout adLayout);
    }

}
