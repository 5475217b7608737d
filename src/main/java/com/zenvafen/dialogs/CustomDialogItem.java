/*
 * Every field of an implementation must itself be serializable, or writing the dialog's arguments
 * fails.
 */
package com.zenvafen.dialogs;

import java.io.Serializable;

/**
 * One choice of a dialog's radio list. Serializable, since the items travel in the dialog's
 * arguments.
 */
public interface CustomDialogItem extends Serializable {
    String getTitle();
}
