package androidx.fragment.app;

import android.content.Intent;

import valvadex.ai_sathwikd10.dataconverter.InfoActivity;
import valvadex.ai_sathwikd10.dataconverter.MainActivity;

//  The info screen's back callback: Back does what Up does, since the main screen has finished
//  itself and a plain Back would leave the app.
public final class e0_2 implements Runnable
{
    public final InfoActivity activity;

    public e0_2(InfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
