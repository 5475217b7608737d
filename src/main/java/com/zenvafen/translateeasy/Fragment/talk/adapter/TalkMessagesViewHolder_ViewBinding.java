/*
 * Fills the twelve view fields of a TalkMessagesViewHolder from a source view and clears them
 * again later. The constructor looks up each view by id and requires it to exist and have the
 * stated type. unbind nulls those same fields, drops its reference to the holder, and may run only
 * once.
 */
package com.zenvafen.translateeasy.Fragment.talk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateeasy.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class TalkMessagesViewHolder_ViewBinding implements Unbinder {
    private TalkMessagesViewHolder target;

    /**
     * Holds the target until unbind, because unbind needs it to null the fields.
     */
    public TalkMessagesViewHolder_ViewBinding(TalkMessagesViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has another type. A layout without any one of these twelve ids
        // therefore cannot be bound.
        target.contentOutgoing = Utils.findRequiredViewAsType(source, R.id.item_message_linearLayout_outgoing, "field 'contentOutgoing'", LinearLayout.class);
        target.linearLayoutOutgoingInfo = Utils.findRequiredViewAsType(source, R.id.item_message_linearLayout_outgoingSenderInfo, "field 'linearLayoutOutgoingInfo'", LinearLayout.class);
        target.imageViewOutgoingFlag = Utils.findRequiredViewAsType(source, R.id.item_message_imageView_outgoingFlag, "field 'imageViewOutgoingFlag'", ImageView.class);
        target.textViewOutgoingName = Utils.findRequiredViewAsType(source, R.id.item_message_textView_outgoingName, "field 'textViewOutgoingName'", TextView.class);
        target.textViewOutgoingMessage = Utils.findRequiredViewAsType(source, R.id.item_message_textView_outgoingMessage, "field 'textViewOutgoingMessage'", TextView.class);
        target.dilatingDotsProgressBarOutgoing = Utils.findRequiredViewAsType(source, R.id.item_message_dilatingDotsProgressBar_outgoing, "field 'dilatingDotsProgressBarOutgoing'", DilatingDotsProgressBar.class);
        target.contentIncoming = Utils.findRequiredViewAsType(source, R.id.item_message_linearLayout_incoming, "field 'contentIncoming'", LinearLayout.class);
        target.linearLayoutIncomingInfo = Utils.findRequiredViewAsType(source, R.id.item_message_linearLayout_incomingSenderInfo, "field 'linearLayoutIncomingInfo'", LinearLayout.class);
        target.textViewIncomingName = Utils.findRequiredViewAsType(source, R.id.item_message_textView_incomingName, "field 'textViewIncomingName'", TextView.class);
        target.imageViewIncomingFlag = Utils.findRequiredViewAsType(source, R.id.item_message_imageView_incomingFlag, "field 'imageViewIncomingFlag'", ImageView.class);
        target.textViewIncomingMessage = Utils.findRequiredViewAsType(source, R.id.item_message_textView_incomingMessage, "field 'textViewIncomingMessage'", TextView.class);
        target.dilatingDotsProgressBarIncoming = Utils.findRequiredViewAsType(source, R.id.item_message_dilatingDotsProgressBar_incoming, "field 'dilatingDotsProgressBarIncoming'", DilatingDotsProgressBar.class);
    }

    /**
     * The local copy is taken before this.target is cleared, so the fields can still be nulled
     * through it afterwards.
     */
    @Override
    public void unbind() {
        TalkMessagesViewHolder target = this.target;
        // A second unbind finds target null and throws, which makes clearing a one-time step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the holder's hold on the row's views. Any bind after this
        // would hit null fields, so unbind must come last.
        target.contentOutgoing = null;
        target.linearLayoutOutgoingInfo = null;
        target.imageViewOutgoingFlag = null;
        target.textViewOutgoingName = null;
        target.textViewOutgoingMessage = null;
        target.dilatingDotsProgressBarOutgoing = null;
        target.contentIncoming = null;
        target.linearLayoutIncomingInfo = null;
        target.textViewIncomingName = null;
        target.imageViewIncomingFlag = null;
        target.textViewIncomingMessage = null;
        target.dilatingDotsProgressBarIncoming = null;
    }
}
