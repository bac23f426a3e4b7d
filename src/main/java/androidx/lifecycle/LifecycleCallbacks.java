/*
 * Registers an instance on one activity and turns the platform's paired pre and post callbacks
 * into LifecycleEvent values handed to LifecycleReportFragment.dispatchToActivity. The opening
 * events use the post hooks and the closing events use the pre hooks. As a result, an observer
 * sees ON_START only once the activity's own onStart has returned, and sees ON_PAUSE while onPause
 * has not yet run. The plain callbacks are left empty, so each step produces exactly one event.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

//  From API 29: each event goes to the activity after create, start and resume, and before pause,
//  stop and destroy.
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    /**
     * Registration is per activity: the callbacks fire only for the activity they were registered
     * on, so each activity needs its own call.
     */
    public static void registerIn(Activity activity)
    {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29; on older versions
        // this call fails with NoSuchMethodError.
        activity.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity)
    {
        LifecycleReportFragment.dispatchToActivity(activity, LifecycleEvent.ON_DESTROY);
    }

    /**
     * These callbacks are required by the interface but do nothing, because the pre and post hooks
     * above already send each event once.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
