/*
 * Wraps the framework ActionBar together with a ToolbarWidgetWrapper built from it in the
 * constructor, plus two flags the screens set. updateVisibility passes straight through to the
 * bar's show or hide.
 */
package compat;

import android.app.ActionBar;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

//  A screen's action bar, as the screens use it
public final class DecorActionBar
{
    //     Fields
    public final ActionBar actionBar;
    public final ToolbarWidgetWrapper decorToolbar;
    public boolean hiddenByApp;
    public boolean displayHomeAsUpSet;

    //     Constructor
    public DecorActionBar(ActionBar actionBar)
    {
        this.actionBar = actionBar;
        this.decorToolbar = new ToolbarWidgetWrapper(actionBar);
    }

    //     updateVisibility — show or hide the bar
    public void updateVisibility(boolean visible)
    {
        if (visible)
            actionBar.show();
        else
            actionBar.hide();
    }
}
