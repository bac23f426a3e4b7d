/*
 * Serves two different checked-change listeners in one class, chosen by kind. Kind 0 treats target
 * as an InfoActivity and stores the new checked state under peta_status in the shared_prefs_peta
 * preferences. Any other kind treats target as a Chip and passes the event on to that chip's
 * internal listener.
 */
package app.converter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import valvadex.ai_sathwikd10.dataconverter.InfoActivity;

import com.google.android.material.chip.Chip;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener
{
    //     State
    public final int kind;
    public final KeyEvent.Callback target;

    //     Constructor
    public CheckedChangeDispatcher(KeyEvent.Callback target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    //     onCheckedChanged — behaviour depends on kind
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        switch (kind)
        {
            //    PETA toggle listener

            case 0:
                // The cast throws ClassCastException if a kind 0 instance was built with a target
                // that is not an InfoActivity.
                InfoActivity activity = (InfoActivity) target;

                SharedPreferences.Editor editor;
                if (isChecked) 
                {
                    editor = activity.getSharedPreferences(
                            "shared_prefs_peta", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("peta_status", true);
                } 
                else 
                {
                    editor = activity.getSharedPreferences(
                            "shared_prefs_peta", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("peta_status", false);
                }
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                editor.apply();
                return;

            //    Chip selection forwarder 

            default:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener outer = chip.onCheckedChangeListenerInternal;
                // With no internal listener set on the chip, the event is dropped.
                if (outer != null)
                    outer.onCheckedChanged(button, isChecked);
                return;
        }
    }
}
