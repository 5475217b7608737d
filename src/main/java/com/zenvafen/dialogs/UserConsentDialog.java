/*
 * Shows a consent dialog with an optional icon, title and scrollable message, and up to three
 * buttons, all set up through the nested Builder. Builder turns each text from a string resource
 * or a literal into a plain string, create leaves empty ones out of the Bundle, and onCreate reads
 * them back. onCreateView shows only the parts that have content, with positive and negative in a
 * top row and neutral in a bottom row. Every button reports which one was tapped to the listener,
 * if one is set, and then dismisses the dialog.
 */
package com.zenvafen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UserConsentDialog extends DialogFragment {

    @BindView(R.id.imageViewTitleIcon)
    ImageView imageViewTitleIcon;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewMessage)
    TextView textViewMessage;

    @BindView(R.id.linearLayoutTopButtons)
    LinearLayout linearLayoutTopButtons;

    @BindView(R.id.linearLayoutPositive)
    LinearLayout linearLayoutPositive;

    @BindView(R.id.textViewPositive)
    TextView textViewPositive;

    @BindView(R.id.linearLayoutPositiveBackground)
    LinearLayout linearLayoutPositiveBackground;

    @BindView(R.id.linearLayoutNegative)
    LinearLayout linearLayoutNegative;

    @BindView(R.id.textViewNegative)
    TextView textViewNegative;

    @BindView(R.id.linearLayoutNegativeBackground)
    LinearLayout linearLayoutNegativeBackground;

    @BindView(R.id.linearLayoutBottomButtons)
    LinearLayout linearLayoutBottomButtons;

    @BindView(R.id.linearLayoutNeutral)
    LinearLayout linearLayoutNeutral;

    @BindView(R.id.textViewNeutral)
    TextView textViewNeutral;

    private static final String STYLE = "style";

    private static final String TITLE_ICON_RES = "title_icon_res";

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE = "positive";
    private static final String NEGATIVE = "negative";
    private static final String NEUTRAL = "neutral";

    private static final String CANCELABLE = "cancelable";

    public static final String USER_CONSENT_DIALOG = "USER_CONSENT_DIALOG";

    /**
     * Read from the arguments in onCreate; onCreateView switches on it, so the fragment must be
     * made by Builder.build.
     */
    private DialogStyle style;

    /**
     * 0 means no icon; any other value is used as a drawable resource id.
     */
    private int titleIconRes;

    private String title;
    private String message;
    private String positive;
    private String negative;
    private String neutral;

    private boolean cancelable;

    /**
     * Optional and set through setButtonListener; it is not kept in the arguments, so a recreated
     * instance has none until it is set again.
     */
    private CustomDialog.CustomDialogButtonListener buttonListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Keys that create left out read back as a null string, 0 or false, and onCreateView
        // treats each of these as absent.
        if (arguments != null) {

            int styleInt = arguments.getInt(STYLE);
            style = DialogStyle.getDialogStyle(styleInt);

            titleIconRes = arguments.getInt(TITLE_ICON_RES);
            title = arguments.getString(TITLE);
            message = arguments.getString(MESSAGE);
            positive = arguments.getString(POSITIVE);
            negative = arguments.getString(NEGATIVE);
            neutral = arguments.getString(NEUTRAL);

            // Only create sets this key, and it always writes it, so the false default for a
            // missing key doesn't apply to built dialogs.
            cancelable = arguments.getBoolean(CANCELABLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = 0;

        // Every style maps to the same layout.
        switch (style) {
            case PRIRIDEX:
            case OFFIWIZ:
            case TRANSLATE_VOICE:
            case UNDEFINED:
                layoutId = R.layout.dialog_user_consent_offiwiz;
                break;
        }

        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);

        if (titleIconRes != 0) {
            imageViewTitleIcon.setImageResource(titleIconRes);
            imageViewTitleIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewTitleIcon.setVisibility(View.GONE);
        }

        // A null or empty title hides the view with GONE, so it takes no space.
        if (title != null && title.length() > 0) {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

        // The row flags start false and are raised by any button that has text.
        boolean hasTopButtons = false;
        boolean hasBottomButtons = false;

        if (message != null && message.length() > 0) {
            textViewMessage.setText(message);
            // Lets the message text scroll inside its TextView when it is longer than the view.
            textViewMessage.setMovementMethod(new ScrollingMovementMethod());
            textViewMessage.setVisibility(View.VISIBLE);
        } else {
            textViewMessage.setVisibility(View.GONE);
        }

        // hasPositive and hasNegative set the visibility of their button backgrounds, while any
        // button that is shown also marks its row for display.
        boolean hasPositive = false;
        if (positive != null && positive.length() > 0) {
            textViewPositive.setText(positive);
            textViewPositive.setVisibility(View.VISIBLE);
            hasPositive = true;
            hasTopButtons = true;
        } else {
            textViewPositive.setVisibility(View.GONE);
        }
        linearLayoutPositive.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onCustomDialogButton(CustomDialog.CustomDialogButton.POSITIVE);
            }
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
        // INVISIBLE, unlike GONE, keeps the background's space in the row when this button has no
        // text.
        linearLayoutPositiveBackground.setVisibility(hasPositive ? View.VISIBLE : View.INVISIBLE);

        boolean hasNegative = false;
        if (negative != null && negative.length() > 0) {
            textViewNegative.setText(negative);
            textViewNegative.setVisibility(View.VISIBLE);
            hasNegative = true;
            hasTopButtons = true;
        } else {
            textViewNegative.setVisibility(View.GONE);
        }
        linearLayoutNegative.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onCustomDialogButton(CustomDialog.CustomDialogButton.NEGATIVE);
            }
            dismiss();
        });
        linearLayoutNegativeBackground.setVisibility(hasNegative ? View.VISIBLE : View.INVISIBLE);

        // Only the neutral button decides whether the bottom row is shown.
        if (neutral != null && neutral.length() > 0) {
            textViewNeutral.setText(neutral);
            textViewNeutral.setVisibility(View.VISIBLE);
            hasBottomButtons = true;
        } else {
            textViewNeutral.setVisibility(View.GONE);
        }
        linearLayoutNeutral.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onCustomDialogButton(CustomDialog.CustomDialogButton.NEUTRAL);
            }
            dismiss();
        });

        // Example: with only a positive "OK", the top row is visible with the negative background
        // invisible, and the bottom row is gone.
        linearLayoutTopButtons.setVisibility(hasTopButtons ? View.VISIBLE : View.GONE);
        linearLayoutBottomButtons.setVisibility(hasBottomButtons ? View.VISIBLE : View.GONE);

        // Whether the dialog can be cancelled comes from the arguments; false blocks dismissal by
        // back press or by a touch outside.
        setCancelable(cancelable);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // No title bar and a transparent window background leave only the inflated layout visible.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw, but the dialog may then be missing once the host is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses USER_CONSENT_DIALOG as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, USER_CONSENT_DIALOG);
    }

    public void setButtonListener(CustomDialog.CustomDialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Reached only through Builder.build; null or empty texts are left out of the Bundle, and the
     * style is stored as its int value.
     */
    private static UserConsentDialog create(DialogStyle style, int titleIconRes, String title, String message, String positive, String negative, String neutral, boolean cancelable) {
        Bundle arguments = new Bundle();
        arguments.putInt(STYLE, style.getValue());

        arguments.putInt(TITLE_ICON_RES, titleIconRes);

        if (title != null && title.length() > 0) {
            arguments.putString(TITLE, title);
        }
        if (message != null && message.length() > 0) {
            arguments.putString(MESSAGE, message);
        }
        if (positive != null && positive.length() > 0) {
            arguments.putString(POSITIVE, positive);
        }
        if (negative != null && negative.length() > 0) {
            arguments.putString(NEGATIVE, negative);
        }
        if (neutral != null && neutral.length() > 0) {
            arguments.putString(NEUTRAL, neutral);
        }

        arguments.putBoolean(CANCELABLE, cancelable);

        UserConsentDialog dialog = new UserConsentDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * The button callbacks in onCreateView use CustomDialog.CustomDialogButton, and the listener
     * interface below takes that type too.
     */
    public enum CustomDialogButton {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    public interface CustomDialogButtonListener {
        void onCustomDialogButton(CustomDialog.CustomDialogButton which);
    }

    /**
     * Collects each text either as a string resource or as a literal; setting one form clears the
     * other, so the last call for a text wins.
     */
    public static class Builder {

        private final DialogStyle style;
        private int titleIconRes;
        private int titleRes;
        private String title;

        private int messageRes;
        private String message;

        private int positiveRes;
        private String positive;

        private int negativeRes;
        private String negative;

        private int neutralRes;
        private String neutral;

        /**
         * Dialogs can be cancelled unless cancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(DialogStyle style) {
            this.style = style;
        }

        /**
         * 0, the default, means no title icon is shown.
         */
        public Builder titleIconRes(@DrawableRes int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        /**
         * Example: title(someRes) then title("Hi") leaves titleRes at 0 and title as "Hi", so
         * build uses "Hi".
         */
        public Builder title(@StringRes int titleRes) {
            this.title = null;
            this.titleRes = titleRes;
            return this;
        }

        public Builder title(String title) {
            this.titleRes = 0;
            this.title = title;
            return this;
        }

        public Builder message(@StringRes int messageRes) {
            this.message = null;
            this.messageRes = messageRes;
            return this;
        }

        public Builder message(String message) {
            this.messageRes = 0;
            this.message = message;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder negative(@StringRes int negativeRes) {
            this.negative = null;
            this.negativeRes = negativeRes;
            return this;
        }

        public Builder negative(String negative) {
            this.negativeRes = 0;
            this.negative = negative;
            return this;
        }

        public Builder positive(@StringRes int positiveRes) {
            this.positive = null;
            this.positiveRes = positiveRes;
            return this;
        }

        public Builder positive(String positive) {
            this.positiveRes = 0;
            this.positive = positive;
            return this;
        }

        public Builder neutral(@StringRes int neutralRes) {
            this.neutral = null;
            this.neutralRes = neutralRes;
            return this;
        }

        public Builder neutral(String neutral) {
            this.neutralRes = 0;
            this.neutral = neutral;
            return this;
        }

        /**
         * Resolves every nonzero resource id with context.getString and otherwise falls back to
         * the literal, which may be null; a null or empty result hides that part.
         */
        public UserConsentDialog build(Context context) {
            String titleText = titleRes != 0 ? context.getString(titleRes) : title;
            String messageText = messageRes != 0 ? context.getString(messageRes) : message;
            String positiveText = positiveRes != 0 ? context.getString(positiveRes) : positive;
            String negativeText = negativeRes != 0 ? context.getString(negativeRes) : negative;
            String neutralText = neutralRes != 0 ? context.getString(neutralRes) : neutral;

            // create filters out empty strings, so a literal "" behaves like a text that was never
            // set.
            return UserConsentDialog.create(style, titleIconRes, titleText, messageText, positiveText, negativeText, neutralText, cancelable);
        }
    }
}
