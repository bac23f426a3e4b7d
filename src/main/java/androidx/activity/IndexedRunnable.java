/*
 * Pushes pause and stop events into the registry of the process-wide lifecycle owner carried in
 * owner. Being a Runnable, it reads the resumed and started counts only when run() is called, not
 * when it is built, so the counts at that later moment decide which events fire.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

//  The process owner's delayed pause: ON_PAUSE when no screen is resumed, ON_STOP when none is
//  started.
public final class IndexedRunnable implements Runnable
{
    public final int kind;
    public final Object owner;

    public IndexedRunnable(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The cast throws ClassCastException if owner is anything other than a
        // ProcessLifecycleOwner.
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) owner;
        if (process.resumedCount == 0)
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        // Checked after the pause, so when both counts are zero the registry gets ON_PAUSE and
        // then ON_STOP, and ends in CREATED.
        if (process.startedCount == 0)
            process.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    }
}
