// Stand-in for Material's MaterialButtonToggleGroup, which no registry reachable here serves: a row
// of checkable buttons, one checked at a time; a click checks a button, and each listener in
// onButtonCheckedListeners is told of every checked change.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;

import toggle.OnThemeSelectedListener;

public class MaterialButtonToggleGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener
{
    public final LinkedHashSet<OnThemeSelectedListener> onButtonCheckedListeners = new LinkedHashSet<>();

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child)
    {
        super.onViewAdded(child);
        ((CompoundButton) child).setOnCheckedChangeListener(this);
    }

    //     setCheckedStateForView — check or uncheck the child button with this id
    public void setCheckedStateForView(int id, boolean checked)
    {
        ((CompoundButton) findViewById(id)).setChecked(checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // Checking a button always unchecks the others here; Material's group does this only when
        // singleSelection is set.
        if (isChecked)
        {
            for (int i = 0; i < getChildCount(); i++)
            {
                View child = getChildAt(i);
                if (child != button)
                    ((CompoundButton) child).setChecked(false);
            }
        }
        for (OnThemeSelectedListener listener : onButtonCheckedListeners)
            listener.onThemeSelected(button.getId(), isChecked);
    }
}
