/*
 * doBack takes nothing and returns nothing, so all handling of the key is decided by the
 * implementer.
 */
package com.zenvafen.helper.utils;

/**
 * A screen part that handles the back key itself (FragmentTalk: MainActivity calls doBack on the
 * conversation tab).
 */
public interface OnBackPressedListener {
    void doBack();
}
