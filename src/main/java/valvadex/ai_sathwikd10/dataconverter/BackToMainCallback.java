/*
 * Starts a new MainActivity from the info screen and then finishes the info screen.
 */
package valvadex.ai_sathwikd10.dataconverter;

import android.content.Intent;

//  The info screen's back callback: Back does what Up does, since the main screen has finished
//  itself and a plain Back would leave the app.
public final class BackToMainCallback implements Runnable
{
    public final InfoActivity activity;

    public BackToMainCallback(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after the start takes the info screen off the back stack, so Back from the new
        // main screen cannot return to it.
        activity.finish();
    }
}
