/*
 * Stores the callback straight into the activity's backCallback field, replacing any callback set
 * earlier.
 */
package valvadex.ai_sathwikd10.dataconverter;

import compat.CompatActivity;

//  Registers a screen's back callback, which its back press then runs
final class CallbackRegistry
{
    static void register(CompatActivity activity, Runnable callback)
    {
        activity.backCallback = callback;
    }
}
