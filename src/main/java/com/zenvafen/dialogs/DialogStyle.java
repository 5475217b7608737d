/*
 * Ties each dialog look to a stable int so it can be stored in a Bundle and turned back into the
 * enum.
 */
package com.zenvafen.dialogs;

public enum DialogStyle {
    UNDEFINED(0),
    OFFIWIZ(1),
    PRIRIDEX(2),
    TRANSLATE_VOICE(3);

    private int value;

    DialogStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all values in order; an unknown value such as 7 falls through to UNDEFINED.
     */
    public static DialogStyle getDialogStyle(int value) {
        DialogStyle[] values = DialogStyle.values();

        for (DialogStyle ds : values) {
            if (ds.getValue() == value) return ds;
        }

        return UNDEFINED;
    }
}
