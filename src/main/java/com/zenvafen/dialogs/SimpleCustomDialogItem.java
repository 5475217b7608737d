/*
 * Stores the title given at construction and returns it unchanged, null included; the item cannot
 * change afterwards.
 */
package com.zenvafen.dialogs;

/**
 * A dialog list item that is just its title.
 */
public class SimpleCustomDialogItem implements CustomDialogItem {

    private final String title;

    public SimpleCustomDialogItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
