/*
 * Sets an ImageView's picture from a drawable resource id through the static method below.
 */
package com.dorbeno.learn.views.bindingAdapters;

import android.widget.ImageView;

public class ImageViewBindingAdapters {
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
