/*
 * Spinner that also reports reselection: each call to the one-argument setSelection notifies an
 * extra listener, even when the position is unchanged, a case the standard item-selected callback
 * skips.
 */
package com.dorbeno.learn.spinners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MySpinner extends AppCompatSpinner {

    AdapterView.OnItemSelectedListener listener;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (null != listener) {
            // Passes 0 as the row id rather than the adapter's id, along with the view that is
            // selected after the update.
            listener.onItemSelected(this, getSelectedView(), position, 0);
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
