// Stand-in for ConstraintLayout (androidx.constraintlayout), which no registry reachable here
// serves: a plain layout that lays out its children as a LinearLayout does.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout
{
    /**
     * Lacks ConstraintLayout's Context-only and defStyleAttr constructors.
     */
    public ConstraintLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
