/*
 * Groups static helpers. The null checks throw NullPointerException with the parameter name or
 * expression in the message. mapCapacity sizes a HashMap so it does not grow. prepareActivity
 * reads the night bits of the activity's configuration to choose how the system bars look.
 */
package support;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowInsetsController;

import app.window.SystemBarsAppearance;

public abstract class AppSupport
{
    //     mapCapacity — a HashMap capacity that holds n entries without growing
    public static int mapCapacity(int expectedSize)
    {
        // The default load factor is 0.75, so n entries need n / 0.75 buckets.
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    //     Null checks
    public static void checkParameter(Object value, String name)
    {
        if (value == null)
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkValue(Object value, String expression)
    {
        if (value == null)
            throw new NullPointerException(expression + " must not be null");
    }

    public static void throwUninitialized(String name)
    {
        // Always throws, with the name in the message.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    //     prepareActivity — the system bars follow the day or night mode
    public static void prepareActivity(Activity activity)
    {
        WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES takes the clear calls; day, and undefined night bits, take the
        // set calls.
        if (night == Configuration.UI_MODE_NIGHT_YES)
        {
            SystemBarsAppearance.clearLightStatusBars(controller);
            SystemBarsAppearance.clearLightNavigationBars(controller);
        }
        else
        {
            SystemBarsAppearance.setLightStatusBars(controller);
            SystemBarsAppearance.setLightNavigationBars(controller);
        }
    }
}
