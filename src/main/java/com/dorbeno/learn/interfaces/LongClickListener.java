/*
 * Callback contract fired when an item is long-clicked, with no arguments.
 */
package com.dorbeno.learn.interfaces;

public interface LongClickListener {

    void onItemLongClick();
}
