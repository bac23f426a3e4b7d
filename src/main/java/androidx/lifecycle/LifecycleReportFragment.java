/*
 * An invisible platform Fragment is attached to an Activity so that the Activity's lifecycle
 * callbacks become lifecycle events. injectInto adds it at most once under a fixed tag, and each
 * callback forwards the matching event to the Activity's LifecycleRegistry. That forwarding only
 * happens below API 29; from API 29 injectInto registers LifecycleCallbacks and dispatch does
 * nothing. When ownerHolder is set, onStart and onResume also drive ProcessLifecycleOwner's shared
 * counters.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

import compat.OwnerHolder;

public final class LifecycleReportFragment extends Fragment
{
    //     Fields
    public static final int REQUEST_ID = 0;
    public OwnerHolder ownerHolder;

    //     Dispatch helpers
    public static void dispatchToActivity(Activity activity, LifecycleEvent event)
    {
        // Activities that are not LifecycleOwners are ignored, as is any lifecycle that is not a
        // LifecycleRegistry, so a null activity or lifecycle just drops the event.
        if (activity instanceof LifecycleOwner)
        {
            LifecycleRegistry lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry)
                lifecycle.handleLifecycleEvent(event);
        }
    }

    //     injectInto — inject report-fragment into a platform Activity
    public static void injectInto(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            LifecycleCallbacks.registerIn(activity);

        FragmentManager fm = activity.getFragmentManager();
        // The tag check stops repeated calls for the same Activity from adding a second fragment,
        // which would deliver every event twice.
        if (fm.findFragmentByTag(
                "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                == null)
        {
            fm.beginTransaction()
                    .add(new LifecycleReportFragment(),
                            "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();
            // Runs the add now rather than later, so the fragment is attached before injectInto
            // returns and a second call finds the tag.
            fm.executePendingTransactions();
        }
    }

    //     dispatch — forward the event to the activity below API 29
    public final void dispatch(LifecycleEvent event)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            dispatchToActivity(getActivity(), event);
    }

    //     onResume — inc resume counter, dispatch ON_RESUME
    @Override
    public final void onResume()
    {
        super.onResume();
        if (ownerHolder != null)
            ((ProcessLifecycleOwner) ownerHolder.owner).dispatchResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    //     onStart — inc start counter, dispatch ON_START
    @Override
    public final void onStart()
    {
        super.onStart();
        if (ownerHolder != null)
        {
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ownerHolder.owner;
            owner.startedCount++;
            // Only the first start across tracked activities, and only while isFirstStart holds,
            // moves the process registry to ON_START; for example, a second activity starting
            // makes startedCount 2 and sends nothing.
            if (owner.startedCount == 1 && owner.isFirstStart)
            {
                owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
                owner.isFirstStart = false;
            }
        }
        dispatch(LifecycleEvent.ON_START);
    }

    //     onActivityCreated — dispatch ON_CREATE
    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        dispatch(LifecycleEvent.ON_CREATE);
    }

    //     onDestroy — dispatch ON_DESTROY, clear holder
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
        ownerHolder = null;
    }

    //     onPause — dispatch ON_PAUSE
    @Override
    public final void onPause()
    {
        super.onPause();
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    //     onStop — dispatch ON_STOP
    @Override
    public final void onStop()
    {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }
}
