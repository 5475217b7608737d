/*
 * Holds a category's name and two image resource ids in observable fields that bound views follow
 * when a value is set.
 */
package com.dorbeno.learn.views.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class CategoryElement {
    public final ObservableField<String> categoryName = new ObservableField<>();
    public final ObservableInt imageResource = new ObservableInt();
    public final ObservableInt imagePremium = new ObservableInt();
}
