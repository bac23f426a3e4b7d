/*
 * A single process-wide LifecycleOwner whose registry reflects whether activities are started or
 * resumed. It is fed by counters that LifecycleReportFragment increments. The isFirstStart and
 * isFirstResume flags let the very first start and resume reach the registry directly.
 */
package androidx.lifecycle;

import android.os.Handler;

import androidx.activity.IndexedRunnable;

import compat.OwnerHolder;

public final class ProcessLifecycleOwner implements LifecycleOwner
{
    //     Fields
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public boolean isFirstResume;
    public boolean isFirstStart;
    public Handler handler;
    public final LifecycleRegistry registry;
    public final IndexedRunnable delayedPauseRunnable;
    public final OwnerHolder initializationRunnable;

    //     Constructor
    public ProcessLifecycleOwner()
    {
        startedCount = 0;
        resumedCount = 0;
        isFirstResume = true;
        isFirstStart = true;
        registry = new LifecycleRegistry(this);
        delayedPauseRunnable = new IndexedRunnable(7, this);
        initializationRunnable = new OwnerHolder(21, this);
    }

        public final void dispatchResume()
        {
            resumedCount++;
            // Only the 0-to-1 transition acts. After the first resume, a later one instead removes
            // any pending delayedPauseRunnable from handler, so handler must be set by then.
            if (resumedCount == 1)
            {
                if (isFirstResume)
                {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                    isFirstResume = false;
                }
                else
                {
                    handler.removeCallbacks(delayedPauseRunnable);
                }
            }
        }

    @Override
    public final LifecycleRegistry getLifecycle()
    {
        return registry;
    }
}
