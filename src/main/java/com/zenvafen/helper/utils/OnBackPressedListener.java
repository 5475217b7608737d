package com.zenvafen.helper.utils;

/**
 * Marks a screen part that takes part in back-key handling; its implementers declare no method for it.
 */
public interface OnBackPressedListener {
}
