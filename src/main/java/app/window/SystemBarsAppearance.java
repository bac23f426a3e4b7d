/*
 * Thin static wrappers over two platform APIs: SdkExtensions version lookups for the R, S and
 * Tiramisu releases and for ad services, and WindowInsetsController calls that turn the light
 * navigation-bar or status-bar appearance on or off. Both APIs first appear in API 30, so callers
 * must guard by release.
 */
package app.window;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

//  SdkExtensions and WindowInsetsController helpers
public abstract class SystemBarsAppearance
{
    //     SdkExtensions helpers

    public static int getExtensionVersion30()
    {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static int getExtensionVersion31()
    {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getExtensionVersion33()
    {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
    }

    public static int getExtensionVersionAdServices()
    {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    //     WindowInsetsController helpers

    public static void setLightNavigationBars(WindowInsetsController controller)
    {
        // setSystemBarsAppearance takes the new flag values and then a mask; passing the flag as
        // both turns that one appearance on and leaves the other bits unchanged.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller)
    {
        // A value of 0 under the same mask clears only the light navigation-bar bit.
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

}
