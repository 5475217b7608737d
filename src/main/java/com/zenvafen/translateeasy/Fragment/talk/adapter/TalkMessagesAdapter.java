/*
 * Backs the talk RecyclerView with a list of MessagingItem rows and passes each row to
 * TalkMessagesViewHolder to draw. Callers change rows only through setItems, addNewItem,
 * updateItem, removeLastItem and clearList. Each of these edits the list and then sends the
 * matching RecyclerView change notice, so the list and the screen stay in step.
 */
package com.zenvafen.translateeasy.Fragment.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.translateeasy.R;

import java.util.ArrayList;
import java.util.List;

public class TalkMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MessagingItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type: every row inflates item_message, which holds both bubbles,
        // and bind decides which one shows.
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new TalkMessagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds TalkMessagesViewHolder.
        TalkMessagesViewHolder messagesViewHolder = (TalkMessagesViewHolder) holder;
        MessagingItem item = items.get(position);
        messagesViewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MessagingItem> items) {
        // The caller's list is kept, not copied, so later add and remove calls change that same
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    public int addNewItem(MessagingItem messagingItem) {
        items.add(messagingItem);
        // Notifies and returns the new row's position; with three rows already present, the item
        // lands at and returns 3.
        notifyItemInserted(items.size()-1);
        return items.size()-1;
    }

    public void updateItem(MessagingItem messagingItem) {
        // MessagingItem does not override equals, so indexOf matches only the same instance. An
        // unknown item gives -1 and nothing changes.
        int position = items.indexOf(messagingItem);
        if (position >= 0) {
            items.set(position, messagingItem);
            notifyItemChanged(position);
        }
    }

    public void removeLastItem() {
        // On an empty list this is -1, and the guard turns the call into a no-op.
        int lastPosition = items.size()-1;
        if (lastPosition >= 0) {
            items.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    public void clearList() {
        items.clear();
        notifyDataSetChanged();
    }
}
