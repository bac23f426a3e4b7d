// Stand-in for AppCompat's ToolbarWidgetWrapper, which no registry reachable here serves: it sets
// the display options of a framework action bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class ToolbarWidgetWrapper
{
    //     Fields
    public final ActionBar actionBar;
    public int displayOptions;    // the display options set now

    /**
     * Wraps a framework ActionBar, unlike AppCompat's, which wraps a Toolbar.
     */
    public ToolbarWidgetWrapper(ActionBar actionBar)
    {
        this.actionBar = actionBar;
        this.displayOptions = actionBar.getDisplayOptions();
    }

    //     setDisplayOptions — set the bar's display options
    public void setDisplayOptions(int options)
    {
        displayOptions = options;
        actionBar.setDisplayOptions(options);
    }
}
