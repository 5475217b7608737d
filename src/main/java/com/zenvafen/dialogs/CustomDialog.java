/*
 * Shows a configurable DialogFragment. Its title, message, progress bar, text input, checkbox,
 * item list, up to three buttons and native ad slot are each shown or hidden according to what was
 * configured. Builder collects texts as strings or resource ids, resolves them against a Context
 * in build, and passes them to create, which packs the values into the arguments Bundle. onCreate
 * reads that Bundle back into fields, and onCreateView turns the fields into view content and
 * visibility. Listeners and the ad provider are kept in plain fields, not in the Bundle. A button
 * press reports the selected item, input text and checkbox state to whichever listeners are set,
 * then the button itself, and then dismisses the dialog.
 */
package com.zenvafen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Configuration reaches instances through the arguments Bundle written by create, so a fresh
 * instance from the public no-argument constructor with no arguments leaves every field at its
 * default.
 */
public class CustomDialog extends DialogFragment {

    public static final String WAIT_DIALOG = "WAIT_DIALOG";
    /**
     * Bit masks that record which button slots have text or an icon. The masks are ORed while
     * onCreateView runs and then tested to pick each background's and each row's visibility.
     */
    private final static int NO_BUTTONS_SELECTED    = 0b0000;
    private final static int POSITIVE_BUTTON_BIT    = 0b0001;
    private final static int NEGATIVE_BUTTON_BIT    = 0b0100;
    private final static int NEUTRAL_BUTTON_BIT     = 0b1000;

    /**
     * Style resource passed to the ContextThemeWrapper in onCreateDialog. Builder.build
     * substitutes a default theme only for TRANSLATE_VOICE when this was left at 0.
     */
    private int mTheme;
    /**
     * When true, onCreateView shows the ad container and needs provideNativeAdDelegateListener.
     * Without that provider the dialog dismisses itself.
     */
    private boolean showAd = false;
    /**
     * Layout resource inflated into the content container; 0 means no custom view.
     */
    private int customViewId;
    private DialogStyle style;
    /**
     * Supplied only through setNativeAdRendererConfigListener and never stored in the arguments
     * Bundle, so only the instance it was set on has it.
     */
    private ProvideNativeAdDelegateListener provideNativeAdDelegateListener;
    /**
     * Created in onCreateView when an ad is shown, and released in onDestroy.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;
    /**
     * Optional in the style layouts, so every use is guarded by a null check.
     */
    @BindView(R2.id.dialog_custom_imageView_titleIcon)
    ImageView imageViewTitleIcon;
    private int titleIconRes;
    private String title;
    private boolean showProgressBar;
    private String message;
    private String positive;
    private int positiveIconRes;
    private String negative;
    private int negativeIconRes;
    private String neutral;
    private int neutralIconRes;
    private boolean cancelable;
    /**
     * Stays null unless the arguments held at least one CustomDialogItem. onCreateView treats null
     * and empty the same way.
     */
    private ArrayList<CustomDialogItem> items = null;
    /**
     * Initial selection passed to the adapter. When there is no adapter, this stored value is what
     * the button callbacks report.
     */
    private int selectedIndex;
    private CustomDialogButtonListener buttonListener;
    private CustomDialogSelectedItemListener selectedItemListener;
    private String inputText;
    private String inputHint;
    private String checkboxText;
    /**
     * Boxed so a missing value can be told apart in create. After onCreate it holds false whenever
     * the key was absent, because getBoolean returns false for a missing key.
     */
    private Boolean checked;
    private CustomDialogInputValueListener inputValueListener;
    private CustomDialogCheckboxValueListener checkboxValueListener;

    @BindView(R2.id.dialog_custom_textView_title)
    TextView textViewTitle;
    @BindView(R2.id.dialog_custom_progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.dialog_custom_textView_message)
    TextView textViewMessage;
    @BindView(R2.id.dialog_custom_textInputLayout) TextInputLayout textInputLayout;
    @BindView(R2.id.dialog_custom_editText_inputValue) AppCompatEditText editTextInputValue;
    @BindView(R2.id.dialog_custom_checkBox) CheckBox checkBox;
    @BindView(R2.id.dialog_custom_linearLayout_topButtons)
    LinearLayout linearLayoutTopButtons;
    @BindView(R2.id.dialog_custom_linearLayout_positiveBackground) LinearLayout linearLayoutPositiveBackground;
    @BindView(R2.id.dialog_custom_view_positive) View lytPositive;
    @BindView(R2.id.dialog_custom_textView_positive)
    TextView textViewPositive;
    @BindView(R2.id.dialog_custom_imageView_positiveIcon)
    ImageView imageViewPositiveIcon;
    @BindView(R2.id.dialog_custom_linearLayout_negativeBackground) LinearLayout linearLayoutNegativeBackground;
    @BindView(R2.id.dialog_custom_view_negative) View lytNegative;
    @BindView(R2.id.dialog_custom_textView_negative)
    TextView textViewNegative;
    @BindView(R2.id.dialog_custom_imageView_negativeIcon)
    ImageView imageViewNegativeIcon;
    @BindView(R2.id.dialog_custom_linearLayout_bottomButtons)
    LinearLayout linearLayoutBottomButtons;
    @BindView(R2.id.dialog_custom_linearLayout_neutral) LinearLayout linearLayoutNeutral;
    @BindView(R2.id.dialog_custom_textView_neutral) TextView textViewNeutral;
    @BindView(R2.id.dialog_custom_imageView_neutralIcon) ImageView imageViewNeutralIcon;
    /**
     * Optional close control. It is null-checked wherever it is used, and it only dismisses
     * without calling any listener.
     */
    @BindView(R2.id.dialog_custom_imageView_close) View imageViewClose;
    /**
     * Parent handed to the ad provider, which places the native ad view inside it.
     */
    @BindView(R2.id.dialog_custom_relativeLayout_nativeAd) RelativeLayout relativeLayoutNativeAd;
    @BindView(R2.id.dialog_custom_recyclerView_items) RecyclerView recyclerViewItems;

    /**
     * Exists only when items is non-empty. While it is null, button callbacks report a null item
     * and the stored selectedIndex.
     */
    private CustomDialogItemsAdapter adapter;

    public CustomDialog() {
        super();
    }
    /**
     * Must be called before onCreateView runs if showAd is set. Builder.build does this right
     * after create.
     */
    public void setNativeAdRendererConfigListener(ProvideNativeAdDelegateListener listener) {
        this.provideNativeAdDelegateListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            style = DialogStyle.getDialogStyle(arguments.getInt("style"));
            mTheme = arguments.getInt("theme");
            showAd = arguments.getBoolean("show_ad");
            customViewId = arguments.getInt("custom_view");
            titleIconRes = arguments.getInt("title_icon_res");
            title = arguments.getString("title");
            showProgressBar = arguments.getBoolean("show_progress_bar");
            message = arguments.getString("message");
            positive = arguments.getString("positive");
            positiveIconRes = arguments.getInt("positive_icon_res");
            negative = arguments.getString("negative");
            negativeIconRes = arguments.getInt("negative_icon_res");
            neutral = arguments.getString("neutral");
            neutralIconRes = arguments.getInt("neutral_icon_res");
            cancelable = arguments.getBoolean("cancelable");
            // The Bundle hands the list back as a Serializable, so each element is type-checked.
            // Any element that is not a CustomDialogItem is dropped rather than failing the whole
            // list.
            Serializable items = arguments.getSerializable("items");
            if (items instanceof ArrayList<?>) {
                ArrayList<?> itemsAL = (ArrayList<?>)items;
                if (itemsAL.size() > 0) {
                    for (Object itemObj : itemsAL) {
                        if (itemObj instanceof CustomDialogItem) {
                            // Built lazily so that items stays null when no valid element is
                            // found, for example for an empty list or one with only foreign
                            // objects.
                            if (this.items == null) {
                                this.items = new ArrayList<>();
                            }
                            this.items.add((CustomDialogItem) itemObj);
                        }
                    }
                }
            }
            // Builder defaults this to -1, which is the value passed on when no selection was
            // chosen.
            selectedIndex = arguments.getInt("selected_index");
            inputText = arguments.getString("input_text");
            inputHint = arguments.getString("input_hint");
            checkboxText = arguments.getString("checkboxText");
            checked = arguments.getBoolean("checked");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both stay 0 only if style matches no case; every DialogStyle case handled below assigns
        // both.
        @LayoutRes int styleLayout = 0;
        @ColorRes int progressBarColorRes = 0;
            // UNDEFINED falls back to the Priridex layout and colour. Each style has to choose a
            // layout that holds every view bound below, because the bound fields are used without
            // null checks. The title icon, the close view and the content container are the
            // exceptions.
            switch (style) {
                case PRIRIDEX:
                    styleLayout = R.layout.dialog_custom_priridex;
                    progressBarColorRes = R.color.blue_priridex;
                    break;
                case OFFIWIZ:
                    styleLayout = R.layout.dialog_custom_offiwiz;
                    progressBarColorRes = R.color.blue_offiwiz_dark;
                    break;
                case TRANSLATE_VOICE:
                    styleLayout = R.layout.dialog_custom_voice_translater;
                    progressBarColorRes = R.color.colorPrimary;
                    break;
                case UNDEFINED:
                    styleLayout = R.layout.dialog_custom_priridex;
                    progressBarColorRes = R.color.blue_priridex;
                    break;
            }
        View rootView = inflater.inflate(styleLayout, container, false);
        // Must run before any bound field is touched, since the fields are null until ButterKnife
        // fills them from rootView.
        ButterKnife.bind(this, rootView);

        // The custom layout goes in at index 0, above whatever the content container already
        // holds. If the chosen style layout has no such container, the custom view is silently
        // skipped.
        if (customViewId != 0) {
            LinearLayout contentLayout = rootView.findViewById(R.id.dialog_custom_linearLayout_content);
            if (contentLayout != null) {
                View customView = inflater.inflate(customViewId, contentLayout, false);
                contentLayout.addView(customView, 0);
            }
        }

        if (imageViewTitleIcon != null) {
            if (titleIconRes != 0) {
                imageViewTitleIcon.setImageResource(titleIconRes);
                imageViewTitleIcon.setVisibility(View.VISIBLE);
            } else {
                imageViewTitleIcon.setVisibility(View.GONE);
            }
        }
        if (title != null && title.length() > 0) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

        // The spinner is tinted with the style's colour. Before API 21 the indeterminate drawable
        // is tinted through a DrawableCompat wrapper and then unwrapped back into the bar; newer
        // versions apply an SRC_IN colour filter directly.
        if (showProgressBar) {
            if (Build.VERSION.SDK_INT < 21) {
                Drawable wrapDrawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
                DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getContext(), progressBarColorRes));
                progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
            } else {
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), progressBarColorRes), PorterDuff.Mode.SRC_IN);
            }
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        if (message != null && message.length() > 0) {
            textViewMessage.setText(message);
            textViewMessage.setVisibility(View.VISIBLE);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        // The input row appears when either text or hint is non-empty. A hint alone therefore
        // shows an empty field, and setText(null) then leaves the field blank.
        if ((inputText != null && inputText.length() > 0) || (inputHint != null && inputHint.length() > 0)) {
            textInputLayout.setVisibility(View.VISIBLE);
            editTextInputValue.setVisibility(View.VISIBLE);
            editTextInputValue.setText(inputText);
            textInputLayout.setHint(inputHint);
        } else {
            textInputLayout.setVisibility(View.GONE);
            editTextInputValue.setVisibility(View.GONE);
        }

        if (checkboxText != null && checkboxText.length() > 0) {
            checkBox.setText(checkboxText);
            checkBox.setVisibility(View.VISIBLE);
            // A null checked flag counts as unchecked.
            checkBox.setChecked(checked != null ? checked : false);
        } else {
            // Reset even while hidden, so a checkbox value listener on a dialog without a checkbox
            // always receives false.
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }

        // Positive and negative buttons live in the top row, neutral in the bottom row
        int topButtonsVisibility = NO_BUTTONS_SELECTED;
        // Text and icon each set the same bit, so either one alone shows the slot. For example,
        // positive text plus a negative icon gives 0b0001 | 0b0100 = 0b0101, which shows both
        // backgrounds and the top row.
        if (positive != null && positive.length() > 0) {
            textViewPositive.setText(positive);
            textViewPositive.setVisibility(View.VISIBLE);
            topButtonsVisibility = topButtonsVisibility | POSITIVE_BUTTON_BIT;
        } else {
            textViewPositive.setVisibility(View.GONE);
        }
        if (positiveIconRes != 0) {
            imageViewPositiveIcon.setImageResource(positiveIconRes);
            imageViewPositiveIcon.setVisibility(View.VISIBLE);
            topButtonsVisibility = topButtonsVisibility | POSITIVE_BUTTON_BIT;
        } else {
            imageViewPositiveIcon.setVisibility(View.GONE);
        }
        // Callbacks run in a fixed order: selected item, input value, checkbox value, then button,
        // and dismiss comes last. This lets listeners read view state while the views still exist.
        // The input value is an empty string when the Editable is null.
        lytPositive.setOnClickListener(view -> {
                    CustomDialogItem dialogItem = adapter == null ? null : adapter.getItemSelected();
                    if (selectedItemListener != null) {
                        selectedItemListener.onCustomDialogSelectedItem(CustomDialogButton.POSITIVE, dialogItem, adapter == null ? selectedIndex : adapter.getSelectedIndex());
                    }
                    if (inputValueListener != null) {
                        inputValueListener.onCustomDialogInputValue(CustomDialogButton.POSITIVE, editTextInputValue.getText() != null ? editTextInputValue.getText().toString() : "");
                    }
                    if (checkboxValueListener != null) {
                        checkboxValueListener.onCustomDialogCheckboxValue(CustomDialogButton.POSITIVE, checkBox.isChecked());
                    }
                    if (buttonListener != null) {
                        buttonListener.onCustomDialogButton(CustomDialogButton.POSITIVE);
                    }
                    dismiss();
                });
        // INVISIBLE rather than GONE keeps the slot's space in the row when the positive slot is
        // empty.
        linearLayoutPositiveBackground.setVisibility((topButtonsVisibility & POSITIVE_BUTTON_BIT) != 0 ? View.VISIBLE : View.INVISIBLE);

        // Only the neutral slot contributes to this mask. The negative bits go into the top mask
        // below.
        int bottomButtonsVisibility = NO_BUTTONS_SELECTED;
        // Same rule as the positive slot: text or icon sets NEGATIVE_BUTTON_BIT in
        // topButtonsVisibility.
        if (negative != null && negative.length() > 0) {
            textViewNegative.setText(negative);
            textViewNegative.setVisibility(View.VISIBLE);
            topButtonsVisibility = topButtonsVisibility | NEGATIVE_BUTTON_BIT;
        } else {
            textViewNegative.setVisibility(View.GONE);
        }
        if (negativeIconRes != 0) {
            imageViewNegativeIcon.setImageResource(negativeIconRes);
            imageViewNegativeIcon.setVisibility(View.VISIBLE);
            topButtonsVisibility = topButtonsVisibility | NEGATIVE_BUTTON_BIT;
        } else {
            imageViewNegativeIcon.setVisibility(View.GONE);
        }
        // Mirrors the positive handler with NEGATIVE, and is bound only to lytNegative.
        View.OnClickListener negativeClickListener = view -> {
            CustomDialogItem dialogItem = adapter == null ? null : adapter.getItemSelected();
            if (selectedItemListener != null) {
                selectedItemListener.onCustomDialogSelectedItem(CustomDialogButton.NEGATIVE, dialogItem, adapter == null ? selectedIndex : adapter.getSelectedIndex());
            }
            if (inputValueListener != null) {
                inputValueListener.onCustomDialogInputValue(CustomDialogButton.NEGATIVE, editTextInputValue.getText() != null ? editTextInputValue.getText().toString() : "");
            }
            if (checkboxValueListener != null) {
                checkboxValueListener.onCustomDialogCheckboxValue(CustomDialogButton.NEGATIVE, checkBox.isChecked());
            }
            if (buttonListener != null) {
                buttonListener.onCustomDialogButton(CustomDialogButton.NEGATIVE);
            }
            dismiss();
        };
        lytNegative.setOnClickListener(negativeClickListener);
        if (imageViewClose != null) {
            // Close only dismisses. Unlike the buttons, it reports nothing to any listener.
            imageViewClose.setOnClickListener(view -> dismiss());
        }
        // INVISIBLE keeps the negative slot's space when only the positive button is set.
        linearLayoutNegativeBackground.setVisibility((topButtonsVisibility & NEGATIVE_BUTTON_BIT) != 0 ? View.VISIBLE : View.INVISIBLE);

        // Neutral text or icon sets NEUTRAL_BUTTON_BIT, which only decides whether the bottom row
        // is visible.
        if (neutral != null && neutral.length() > 0) {
            textViewNeutral.setText(neutral);
            textViewNeutral.setVisibility(View.VISIBLE);
            bottomButtonsVisibility = bottomButtonsVisibility | NEUTRAL_BUTTON_BIT;
        } else {
            textViewNeutral.setVisibility(View.GONE);
        }
        if (neutralIconRes != 0) {
            imageViewNeutralIcon.setImageResource(neutralIconRes);
            imageViewNeutralIcon.setVisibility(View.VISIBLE);
            bottomButtonsVisibility = bottomButtonsVisibility | NEUTRAL_BUTTON_BIT;
        } else {
            imageViewNeutralIcon.setVisibility(View.GONE);
        }
        // Same callback order as the other buttons, reporting NEUTRAL.
        linearLayoutNeutral.setOnClickListener(view -> {
            CustomDialogItem dialogItem = adapter == null ? null : adapter.getItemSelected();
            if (selectedItemListener != null) {
                selectedItemListener.onCustomDialogSelectedItem(CustomDialogButton.NEUTRAL, dialogItem, adapter == null ? selectedIndex : adapter.getSelectedIndex());
            }
            if (inputValueListener != null) {
                inputValueListener.onCustomDialogInputValue(CustomDialogButton.NEUTRAL, editTextInputValue.getText() != null ? editTextInputValue.getText().toString() : "");
            }
            if (checkboxValueListener != null) {
                checkboxValueListener.onCustomDialogCheckboxValue(CustomDialogButton.NEUTRAL, checkBox.isChecked());
            }
            if (buttonListener != null) {
                buttonListener.onCustomDialogButton(CustomDialogButton.NEUTRAL);
            }
            dismiss();
        });
        // A row with no bits set is removed entirely. For example, a dialog with only a neutral
        // button hides the top row.
        linearLayoutTopButtons.setVisibility(topButtonsVisibility != NO_BUTTONS_SELECTED ? View.VISIBLE : View.GONE);
        linearLayoutBottomButtons.setVisibility(bottomButtonsVisibility != NO_BUTTONS_SELECTED ? View.VISIBLE : View.GONE);

        // The container is shown before loading starts, and it stays visible whether or not the
        // load succeeds.
        relativeLayoutNativeAd.setVisibility(showAd ? View.VISIBLE : View.GONE);
        if (showAd) {
            if (provideNativeAdDelegateListener != null) {
                // The mediation delegate wraps the single ad delegate that the provider creates
                // inside relativeLayoutNativeAd.
                nativeAdMediationDelegate = new NativeAdMediationDelegate.Builder(true)
                        .addDelegate(provideNativeAdDelegateListener.onGetNativeAdDelegate(relativeLayoutNativeAd), 1, 10000L, 1, 10000L)
                        .build();
                // The delegate is initialised with the context before loadAd is called on it.
                nativeAdMediationDelegate.onCreate(getContext());
                // Load results are only logged; neither outcome changes the dialog.
                nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                    @Override
                    public void onAdLoaded(NativeAdDelegate delegate) {
                        Timber.d("NativeAd cargado correctamente por: %s", delegate);
                    }

                    @Override
                    public void onAdLoadFailed(NativeAdDelegate delegate, LoadingAdListener.AdLoadError error) {
                        Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate);
                    }
                });
            } else {
                // With showAd set but no provider, the dialog dismisses itself and returns early.
                // The item list and the cancelable setup below are then skipped.
                this.dismiss();
                return rootView;
            }
        }

        // The adapter takes over selection tracking from here, so button callbacks read its
        // current item and index instead of the stored selectedIndex.
        if (items != null && items.size() > 0) {
            adapter = new CustomDialogItemsAdapter(items, selectedIndex);
            recyclerViewItems.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewItems.setLayoutManager(linearLayoutManager);
            recyclerViewItems.setVisibility(View.VISIBLE);
        } else {
            recyclerViewItems.setVisibility(View.GONE);
        }

        // A dialog that cannot be cancelled also hides the close control, leaving its space in
        // place.
        if (cancelable == false && this.imageViewClose != null) {
            this.imageViewClose.setVisibility(View.INVISIBLE);
        }
        // Controls whether back press and outside touches may dismiss the dialog. Button and close
        // handlers still dismiss regardless.
        this.setCancelable(cancelable);

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), mTheme);
        Dialog dialog = new Dialog(themeWrapper);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // Make the background transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));

        return dialog;
    }

    @Override
    public void onDestroy() {
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
    /**
     * Uses a fixed tag, so dialogs shown through this overload share one tag in the
     * FragmentManager.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "CUSTOM_DIALOG");
    }

    /**
     * Each setter holds a single listener and replaces any earlier one. Listeners are not kept in
     * the arguments, so they must be set on the instance that is shown.
     */
    public void setButtonListener(CustomDialogButtonListener listener) {
        this.buttonListener = listener;
    }

    public void setSelectedItemListener(CustomDialogSelectedItemListener listener) {
        this.selectedItemListener = listener;
    }

    public void setInputValueListener(CustomDialogInputValueListener listener) {
        this.inputValueListener = listener;
    }

    public void setCheckboxValueListener(CustomDialogCheckboxValueListener listener) {
        this.checkboxValueListener = listener;
    }

    /**
     * Packs the resolved values into a Bundle. Strings are stored only when non-empty, so onCreate
     * reads empty and missing strings alike as null. The ints and booleans are always stored, with
     * 0 meaning no resource.
     */
    private static CustomDialog create(DialogStyle style,
                                             int theme,
                                             boolean showAd,
                                             int titleIconRes,
                                             String title,
                                             boolean showProgressBar,
                                             String message,
                                             String positive,
                                             int positiveIconRes,
                                             String negative,
                                             int negativeIconRes,
                                             String neutral,
                                             int neutralIconRes,
                                             boolean cancelable,
                                             ArrayList<CustomDialogItem> items,
                                             int selectedIndex,
                                             String inputText,
                                             String inputHint,
                                             String checkboxText,
                                             Boolean checked,
                                             @LayoutRes int customViewId) {
        Bundle args = new Bundle();
        args.putInt("style", style.getValue());
        args.putInt("theme", theme);
        args.putBoolean("show_ad", showAd);
        args.putInt("custom_view", customViewId);
        args.putInt("title_icon_res", titleIconRes);
        if (title != null && title.length() > 0) {
            args.putString("title", title);
        }
        args.putBoolean("show_progress_bar", showProgressBar);
        if (message != null && message.length() > 0) {
            args.putString("message", message);
        }
        if (positive != null && positive.length() > 0) {
            args.putString("positive", positive);
        }
        args.putInt("positive_icon_res", positiveIconRes);
        if (negative != null && negative.length() > 0) {
            args.putString("negative", negative);
        }
        args.putInt("negative_icon_res", negativeIconRes);
        if (neutral != null && neutral.length() > 0) {
            args.putString("neutral", neutral);
        }
        args.putInt("neutral_icon_res", neutralIconRes);
        args.putBoolean("cancelable", cancelable);
        // ArrayList is Serializable, which lets the list travel in the Bundle. An empty list is
        // left out, so onCreate leaves items null.
        if (items != null && items.size() > 0) {
            args.putSerializable("items", items);
        }
        args.putInt("selected_index", selectedIndex);
        if (inputText != null && inputText.length() > 0) {
            args.putString("input_text", inputText);
        }
        if (inputHint != null && inputHint.length() > 0) {
            args.putString("input_hint", inputHint);
        }
        if (checkboxText != null && checkboxText.length() > 0) {
            args.putString("checkboxText", checkboxText);
        }
        // When checked is left null the key is omitted, and onCreate then reads false.
        if (checked != null) {
            args.putBoolean("checked", checked);
        }

        CustomDialog dialog = new CustomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        /**
         * Handed to the dialog after create, outside the Bundle.
         */
        private ProvideNativeAdDelegateListener mProviderNativeAdDelegate;

        private final DialogStyle style;
        private int mTheme = 0;
        private boolean showAd = false;
        @LayoutRes private int customViewId = 0;
        private int titleIconRes;
        private int titleRes;
        private String title;
        private boolean showProgressBar;
        private int messageRes;
        private String message;
        private int positiveRes;
        private String positive;
        private int positiveIconRes;
        private int negativeRes;
        private String negative;
        private int negativeIconRes;
        private int neutralRes;
        private String neutral;
        private int neutralIconRes;
        /**
         * Dialogs can be cancelled unless the caller turns this off.
         */
        private boolean cancelable = true;
        private ArrayList<CustomDialogItem> items;
        /**
         * -1 is what gets passed on when items or titles is never called.
         */
        private int selectedIndex = -1;
        private int inputTextRes;
        private String inputText;
        private int inputHintRes;
        private String inputHint;
        private String checkboxText;
        private int checkboxTextRes;
        private Boolean checked;

        public Builder(@NonNull DialogStyle style) {
            this.style = style;
        }

        public Builder theme(int theme) {
            this.mTheme = theme;
            return this;
        }

        /**
         * Setting this to true without nativeAdDelegateProvider makes the dialog dismiss itself as
         * soon as its view is created.
         */
        public Builder showAd(boolean showAd) {
            this.showAd = showAd;
            return this;
        }

        /**
         * Supplying a provider also turns showAd on, so calling showAd(false) afterwards is what
         * hides the ad again.
         */
        public Builder nativeAdDelegateProvider(ProvideNativeAdDelegateListener provider) {
            this.showAd = true;
            this.mProviderNativeAdDelegate = provider;
            return this;
        }

        public Builder setCustomView(@LayoutRes int layoutRes) {
            this.customViewId = layoutRes;
            return this;
        }

        public Builder titleIconRes(int iconRes) {
            this.titleIconRes = iconRes;
            return this;
        }

        /**
         * The last call wins between the two title overloads. For example, title("Hi") followed by
         * title(R.string.x) leaves title null and titleRes set, so build uses the resource.
         */
        public Builder title(int titleRes) {
            this.title = null;
            this.titleRes = titleRes;
            return this;
        }

        public Builder title(String title) {
            this.titleRes = 0;
            this.title = title;
            return this;
        }

        public Builder showProgressBar(boolean showProgressBar) {
            this.showProgressBar = showProgressBar;
            return this;
        }

        public Builder message(int messageRes) {
            this.message = null;
            this.messageRes = messageRes;
            return this;
        }

        public Builder message(String message) {
            this.messageRes = 0;
            this.message = message;
            return this;
        }

        public Builder negative(int negativeRes) {
            this.negative = null;
            this.negativeRes = negativeRes;
            return this;
        }
        public Builder negative(String negative) {
            this.negativeRes  = 0;
            this.negative = negative;
            return this;
        }
        public Builder negativeIconRes(int iconRes) {
            this.negativeIconRes = iconRes;
            return this;
        }
        public Builder positive(int positiveRes) {
            this.positive = null;
            this.positiveRes = positiveRes;
            return this;
        }
        public Builder positive(String positive) {
            this.positiveRes = 0;
            this.positive = positive;
            return this;
        }
        public Builder positiveIconRes(int iconRes) {
            this.positiveIconRes = iconRes;
            return this;
        }
        public Builder neutral(int neutralRes) {
            this.neutral = null;
            this.neutralRes = neutralRes;
            return this;
        }
        public Builder neutral(String neutral) {
            this.neutralRes = 0;
            this.neutral = neutral;
            return this;
        }
        public Builder neutralIconRes(int iconRes) {
            this.neutralIconRes = iconRes;
            return this;
        }
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
        /**
         * The list is kept by reference until build, and create stores it in the Bundle.
         */
        public Builder items(ArrayList<CustomDialogItem> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
            return this;
        }
        /**
         * Wraps each string in a SimpleCustomDialogItem and then delegates to items with the same
         * selectedIndex.
         */
        public Builder titles(ArrayList<String> titles, int selectedIndex) {
            ArrayList<CustomDialogItem> dialogItems = new ArrayList<>();
            for (String item : titles) {
                dialogItems.add(new SimpleCustomDialogItem(item));
            }
            return items(dialogItems, selectedIndex);
        }

        public Builder inputText(String inputText) {
            this.inputTextRes = 0;
            this.inputText = inputText;
            return this;
        }
        public Builder inputText(@StringRes int inputTextRes) {
            this.inputText = null;
            this.inputTextRes = inputTextRes;
            return this;
        }

        public Builder inputHint(String inputHint) {
            this.inputHintRes = 0;
            this.inputHint = inputHint;
            return this;
        }
        public Builder inputHint(@StringRes int inputHintRes) {
            this.inputHint = null;
            this.inputHintRes = inputHintRes;
            return this;
        }

        public Builder checkboxText(String checkboxText) {
            this.checkboxTextRes = 0;
            this.checkboxText = checkboxText;
            return this;
        }
        public Builder checkboxText(@StringRes int checkboxTextRes) {
            this.checkboxText = null;
            this.checkboxTextRes = checkboxTextRes;
            return this;
        }
        /**
         * Null means unset, and the dialog then shows the checkbox unchecked.
         */
        public Builder checked(Boolean checked) {
            this.checked = checked;
            return this;
        }

        /**
         * For each text, a non-zero resource id is resolved through context.getString; otherwise
         * the stored string is used, or null if neither was set. For example, messageRes 0 with
         * message "Done" yields "Done". Strings that resolve empty are later dropped by create.
         */
        public CustomDialog build(final Context context) {
            String titleText = null;
            if (titleRes != 0) {
                titleText = context.getString(titleRes);
            } else if (title != null) {
                titleText = title;
            }
            String messageText = null;
            if (messageRes != 0) {
                messageText = context.getString(messageRes);
            } else if (message != null) {
                messageText = message;
            }
            String _positive = null;
            if (positiveRes != 0) {
                _positive = context.getString(positiveRes);
            } else if (positive != null) {
                _positive = positive;
            }
            String _negative = null;
            if (negativeRes != 0) {
                _negative = context.getString(negativeRes);
            } else if (negative != null) {
                _negative = negative;
            }
            String _neutral = null;
            if (neutralRes != 0) {
                _neutral = context.getString(neutralRes);
            } else if (neutral != null) {
                _neutral = neutral;
            }
            String inputTextText = null;
            if (inputTextRes != 0) {
                inputTextText = context.getString(inputTextRes);
            } else if (inputText != null) {
                inputTextText = inputText;
            }
            String inputHintText = null;
            if (inputHintRes != 0) {
                inputHintText = context.getString(inputHintRes);
            } else if (inputHint != null) {
                inputHintText = inputHint;
            }
            String checkboxTextText = null;
            if (checkboxTextRes != 0) {
                checkboxTextText = context.getString(checkboxTextRes);
            } else if (checkboxText != null) {
                checkboxTextText = checkboxText;
            }

            int theme = mTheme;
            // Only TRANSLATE_VOICE falls back to a fixed theme when none was given. Other styles
            // pass 0 through to the ContextThemeWrapper.
            if (mTheme == 0 && style == DialogStyle.TRANSLATE_VOICE) {
                theme = R.style.PriridexDialogs_Theme_DayNight_Dialog;
            }
            CustomDialog customDialog = CustomDialog.create(style,
                    theme,
                    showAd,
                    titleIconRes,
                    titleText,
                    showProgressBar,
                    messageText,
                    _positive,
                    positiveIconRes,
                    _negative,
                    negativeIconRes,
                    _neutral,
                    neutralIconRes,
                    cancelable,
                    items,
                    selectedIndex,
                    inputTextText,
                    inputHintText,
                    checkboxTextText,
                    checked,
                    customViewId);
            // Passes null when no provider was set, which onCreateView handles by dismissing
            // whenever showAd is true.
            customDialog.setNativeAdRendererConfigListener(mProviderNativeAdDelegate);
            return customDialog;
        }

    }

    /**
     * Called from onCreateView with the ad container, and must return the delegate that will
     * render into it.
     */
    public interface ProvideNativeAdDelegateListener {
        @NonNull
        NativeAdDelegate onGetNativeAdDelegate(RelativeLayout parent);
    }

    /**
     * Identifies which control triggered a callback. The positive, negative and neutral handlers
     * pass POSITIVE, NEGATIVE and NEUTRAL.
     */
    public enum CustomDialogButton {
        POSITIVE,
        POSITIVE2,
        NEGATIVE,
        NEUTRAL;
    }

    /**
     * Called last in each button handler, just before dismiss.
     */
    public interface CustomDialogButtonListener {
        void onCustomDialogButton(CustomDialogButton button);
    }

    /**
     * Receives the adapter's selected item and index, or null and the stored selectedIndex when no
     * list is shown.
     */
    public interface CustomDialogSelectedItemListener {
        void onCustomDialogSelectedItem(CustomDialogButton button, CustomDialogItem customDialogItem, int selectedIndex);
    }

    /**
     * Receives the field's current text, or an empty string when its Editable is null.
     */
    public interface CustomDialogInputValueListener {
        void onCustomDialogInputValue(CustomDialogButton button, String inputValue);
    }

    /**
     * Receives the checkbox state, which is false when no checkbox text was set.
     */
    public interface CustomDialogCheckboxValueListener {
        void onCustomDialogCheckboxValue(CustomDialogButton button, boolean checked);
    }

}
