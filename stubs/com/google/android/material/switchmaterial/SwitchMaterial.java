// Stand-in for Material's SwitchMaterial, which no registry reachable here serves: a plain switch.
package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Extends the framework Switch, where Material's SwitchMaterial extends SwitchCompat.
 */
public class SwitchMaterial extends Switch
{
    public SwitchMaterial(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
