// Stand-in for Material's Chip, which no registry reachable here serves: a check box that keeps
// the listener its user sets and hands it its checked changes through CheckedChangeDispatcher.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import app.converter.CheckedChangeDispatcher;

/**
 * Extends CheckBox directly, whereas Material's Chip extends AppCompatCheckBox.
 */
public class Chip extends CheckBox
{
    public OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context)
    {
        super(context);
        super.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        onCheckedChangeListenerInternal = listener;
    }
}
