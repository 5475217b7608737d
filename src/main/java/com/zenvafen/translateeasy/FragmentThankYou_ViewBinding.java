/*
 * Assigns FragmentThankYou's button and continue text view from the layout by id; unbind nulls
 * them and the fragment link, and a second unbind throws IllegalStateException.
 */
package com.zenvafen.translateeasy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentThankYou_ViewBinding<T extends FragmentThankYou> implements Unbinder
{
    protected T target;

    @UiThread
    public FragmentThankYou_ViewBinding(T target, View source)
    {
        this.target = target;

        // Both ids must exist in the inflated layout with the stated view types.
        target.goPremiumButton = Utils.findRequiredViewAsType(source, R.id.go_premium_button, "field 'goPremiumButton'", Button.class);
        target.continueTextView = Utils.findRequiredViewAsType(source, R.id.continue_text_view, "field 'continueTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goPremiumButton = null;
        target.continueTextView = null;

        this.target = null;
    }
}
