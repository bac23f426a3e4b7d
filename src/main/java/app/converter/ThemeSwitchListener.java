/*
 * Reacts to a theme selection by changing the night mode on the activity's delegate and storing
 * the chosen mode as theme_status in the shared_prefs_theme preferences.
 */
package app.converter;

import android.content.Context;

import valvadex.ai_sathwikd10.dataconverter.InfoActivity;
import valvadex.ai_sathwikd10.dataconverter.R;

import compat.DelegateImpl;
import compat.ThemeDelegate;

import toggle.OnThemeSelectedListener;

public final class ThemeSwitchListener implements OnThemeSelectedListener
{
    //     Activity whose theme is switched
    public final InfoActivity activity;

    //     Constructor
    public ThemeSwitchListener(InfoActivity activity)
    {
        this.activity = activity;
    }

    //     onThemeSelected
    @Override
    public final void onThemeSelected(int checkedId, boolean isChecked)
    {
        if (!isChecked)
            return;

        int mode;
        ThemeDelegate delegate;

        if (checkedId == R.id.buttonLight)
        {
            delegate = activity.getDelegate();
            mode = 1;     // night mode off
        }
        else if (checkedId == R.id.buttonDark)
        {
            delegate = activity.getDelegate();
            mode = 2;     // night mode on
        }
        else
        {
            // Any id other than the two named buttons falls back to following the system, not just
            // a third button.
            delegate = activity.getDelegate();
            mode = -1;    // follow the system
        }
        DelegateImpl impl = (DelegateImpl) delegate;
        // The delegate is only touched when the mode actually changes, and the change is applied
        // at once only if the delegate is already created; otherwise just the field is stored. The
        // preference is written either way.
        if (impl.localNightMode != mode)
        {
            impl.localNightMode = mode;
            if (impl.created)
                impl.applyNightMode(true, true);
        }

        activity.getSharedPreferences(
                        "shared_prefs_theme", Context.MODE_PRIVATE)
                .edit()
                .putInt("theme_status", mode)
                .apply();
    }
}
