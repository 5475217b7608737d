/*
 * Holds one chat row: an id, the side it is drawn on, a FromResult carrying its text, and a
 * speaking flag. The constructor seeds the row with one empty ToResult, so a new row starts out
 * pending.
 */
package com.zenvafen.translateeasy.Fragment.talk.adapter;

import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.ToResult;

public class MessagingItem {

    /**
     * The view holder draws LEFT rows with the incoming bubble and RIGHT rows with the outgoing
     * bubble.
     */
    public enum Type  {
        LEFT, RIGHT
    }

    private Integer id;
    private Type type;
    private FromResult fromResult;
    private boolean isSpeaking;

    public MessagingItem(int id, Type type) {
        this.id = id;
        this.type = type;

        // Both results get empty text and the row id widened to long. The view holder treats empty
        // first ToResult text as pending and shows dots until real text is set.
        this.fromResult = new FromResult();
        this.fromResult.setText("");
        this.fromResult.setId((long) id);
        ToResult toResult = new ToResult();
        toResult.setText("");
        toResult.setId((long) id);
        this.fromResult.addToResult(toResult);

        this.isSpeaking = false;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public FromResult getFromResult() {
        return fromResult;
    }

    public void setFromResult(FromResult fromResult) {
        this.fromResult = fromResult;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }
}
