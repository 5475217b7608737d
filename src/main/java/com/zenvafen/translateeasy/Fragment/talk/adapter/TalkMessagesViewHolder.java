/*
 * Draws one MessagingItem into a row layout that holds both an incoming and an outgoing bubble.
 * bind chooses the bubble by the item's type, hides the other, then shows either the first
 * ToResult's text or an animated dots bar while that text is empty. Holders are reused across
 * rows, so every path sets visibility, style and size explicitly. Two flags record whether each
 * dots bar is already animating.
 */
package com.zenvafen.translateeasy.Fragment.talk.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.translateeasy.Database.ToResult;
import com.zenvafen.translateeasy.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class TalkMessagesViewHolder extends RecyclerView.ViewHolder{

    /**
     * Views of the outgoing (RIGHT) bubble; the incoming set below mirrors it one for one.
     */
    @BindView(R.id.item_message_linearLayout_outgoing) LinearLayout contentOutgoing;
    @BindView(R.id.item_message_linearLayout_outgoingSenderInfo) LinearLayout linearLayoutOutgoingInfo;
    @BindView(R.id.item_message_imageView_outgoingFlag) ImageView imageViewOutgoingFlag;
    @BindView(R.id.item_message_textView_outgoingName) TextView textViewOutgoingName;
    @BindView(R.id.item_message_textView_outgoingMessage) TextView textViewOutgoingMessage;
    @BindView(R.id.item_message_dilatingDotsProgressBar_outgoing)
    DilatingDotsProgressBar dilatingDotsProgressBarOutgoing;
    @BindView(R.id.item_message_linearLayout_incoming) LinearLayout contentIncoming;
    @BindView(R.id.item_message_linearLayout_incomingSenderInfo) LinearLayout linearLayoutIncomingInfo;
    @BindView(R.id.item_message_textView_incomingName) TextView textViewIncomingName;
    @BindView(R.id.item_message_imageView_incomingFlag) ImageView imageViewIncomingFlag;
    @BindView(R.id.item_message_textView_incomingMessage) TextView textViewIncomingMessage;
    @BindView(R.id.item_message_dilatingDotsProgressBar_incoming)
    DilatingDotsProgressBar dilatingDotsProgressBarIncoming;

    /**
     * Per-holder flags telling whether the dots animation was already started, so repeated binds
     * of a pending row do not restart it.
     */
    private boolean isShowingDilatingIncomingDots;
    private boolean isShowingDilatingOutgoingDots;
    private boolean isShowingDilatingAutoDots;

    /**
     * Every view field is assigned here by findViewById on the row view, so the fields are filled
     * once the constructor returns.
     */
    public TalkMessagesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(itemView);
        contentOutgoing = itemView.findViewById(R.id.item_message_linearLayout_outgoing);
        linearLayoutOutgoingInfo = itemView.findViewById(R.id.item_message_linearLayout_outgoingSenderInfo);
        imageViewOutgoingFlag = itemView.findViewById(R.id.item_message_imageView_outgoingFlag);
        textViewOutgoingName = itemView.findViewById(R.id.item_message_textView_outgoingName);
        textViewOutgoingMessage = itemView.findViewById(R.id.item_message_textView_outgoingMessage);
        dilatingDotsProgressBarOutgoing = itemView.findViewById(R.id.item_message_dilatingDotsProgressBar_outgoing);
        contentIncoming = itemView.findViewById(R.id.item_message_linearLayout_incoming);
        linearLayoutIncomingInfo = itemView.findViewById(R.id.item_message_linearLayout_incomingSenderInfo);
        textViewIncomingName = itemView.findViewById(R.id.item_message_textView_incomingName);
        imageViewIncomingFlag = itemView.findViewById(R.id.item_message_imageView_incomingFlag);
        textViewIncomingMessage = itemView.findViewById(R.id.item_message_textView_incomingMessage);
        dilatingDotsProgressBarIncoming = itemView.findViewById(R.id.item_message_dilatingDotsProgressBar_incoming);
    }

    public void bind(MessagingItem messagingItem) {
        // The type must be non-null, since equals is called on it; a type that is neither LEFT nor
        // RIGHT leaves the views untouched.
        if (messagingItem.getType().equals(MessagingItem.Type.LEFT)) {
            showIncoming(messagingItem);
        } else if (messagingItem.getType().equals(MessagingItem.Type.RIGHT)) {
            showOutgoing(messagingItem);
        }
    }


    /**********************************************************************************
     *
     *                                   INCOMING
     *
     **********************************************************************************/

    private void showIncoming(MessagingItem messagingItem) {
        // A reused holder may have shown the other side last, so both containers are set every
        // time.
        contentIncoming.setVisibility(View.VISIBLE);
        contentOutgoing.setVisibility(View.GONE);

        textViewIncomingName.setVisibility(View.GONE);
        imageViewIncomingFlag.setImageResource(R.drawable.circle_yellow);

        // Only the first ToResult is shown. A freshly built MessagingItem has one with "" and so
        // lands in the dots branch until its text is filled.
        List<ToResult> items = messagingItem.getFromResult().getToResultList();

        if (items != null && items.size() > 0 ) {
            ToResult toResult = items.get(0);
            if (toResult.getText() != null && toResult.getText().length() > 0) {
                showIncomingToResult(toResult, messagingItem.isSpeaking());
            } else {
                showIncomingDots();
            }
        } else {
            showIncomingDots();
        }
    }

    private void showIncomingToResult(ToResult toResult, boolean isSpeaking) {
        // The text is parsed as HTML, so tags become styling and entities are decoded rather than
        // shown literally.
        textViewIncomingMessage.setText(Html.fromHtml(toResult.getText()));

        // The dots are stopped and their flag cleared, so a later pending bind on this holder
        // starts them again.
        dilatingDotsProgressBarIncoming.setVisibility(View.GONE);
        dilatingDotsProgressBarIncoming.hideNow();
        isShowingDilatingIncomingDots = false;
        linearLayoutIncomingInfo.setVisibility(View.VISIBLE);
        textViewIncomingMessage.setVisibility(View.VISIBLE);

        // Both branches set typeface and size, so a bold 18sp style from a speaking row does not
        // carry over to a recycled holder showing a silent row at 16sp.
        if(isSpeaking) {
            textViewIncomingMessage.setTypeface(null, Typeface.BOLD);
            textViewIncomingMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            textViewIncomingMessage.setTypeface(null, Typeface.NORMAL);
            textViewIncomingMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    private void showIncomingDots() {
        // The animation is started only on the first pending bind; later binds skip it so the dots
        // keep running smoothly.
        if (!isShowingDilatingIncomingDots) {
            dilatingDotsProgressBarIncoming.setVisibility(View.VISIBLE);
            dilatingDotsProgressBarIncoming.showNow();
            isShowingDilatingIncomingDots = true;
        }
        // INVISIBLE, not GONE, keeps the message's space in the bubble while the dots show.
        textViewIncomingMessage.setVisibility(View.INVISIBLE);
    }


    /**********************************************************************************
     *
     *                                   OUTGOING
     *
     **********************************************************************************/

    private void showOutgoing(MessagingItem messagingItem) {
        // Same steps as showIncoming, but with the outgoing bubble and a purple circle as the flag
        // image.
        contentOutgoing.setVisibility(View.VISIBLE);
        contentIncoming.setVisibility(View.GONE);

        textViewOutgoingName.setVisibility(View.GONE);
        imageViewOutgoingFlag.setImageResource(R.drawable.circle_purple);

        List<ToResult> items = messagingItem.getFromResult().getToResultList();
        if (items != null && items.size() > 0 ) {
            ToResult toResult = items.get(0);
            if (toResult.getText() != null && toResult.getText().length() > 0) {
                showOutgoingToResult(toResult, messagingItem.isSpeaking());
            } else {
                showOutgoingDots();
            }
        } else {
            showOutgoingDots();
        }
    }

    private void showOutgoingToResult(ToResult toResult, boolean isSpeaking) {
        // Same as showIncomingToResult: HTML text, dots stopped, and an explicit bold 18sp or
        // normal 16sp style.
        textViewOutgoingMessage.setText(Html.fromHtml(toResult.getText()));

        dilatingDotsProgressBarOutgoing.setVisibility(View.GONE);
        dilatingDotsProgressBarOutgoing.hideNow();
        isShowingDilatingOutgoingDots = false;
        linearLayoutOutgoingInfo.setVisibility(View.VISIBLE);
        textViewOutgoingMessage.setVisibility(View.VISIBLE);

        if(isSpeaking) {
            textViewOutgoingMessage.setTypeface(null, Typeface.BOLD);
            textViewOutgoingMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            textViewOutgoingMessage.setTypeface(null, Typeface.NORMAL);
            textViewOutgoingMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    private void showOutgoingDots() {
        // As with the incoming dots, the flag stops repeated binds from restarting the animation;
        // the message stays INVISIBLE so its space is kept.
        if (!isShowingDilatingOutgoingDots) {
            dilatingDotsProgressBarOutgoing.setVisibility(View.VISIBLE);
            dilatingDotsProgressBarOutgoing.showNow();
            isShowingDilatingOutgoingDots = true;
        }
        textViewOutgoingMessage.setVisibility(View.INVISIBLE);
    }

}
