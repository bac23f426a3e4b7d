package app.window;

public final class OneShotRunner
{
    //     Fields
    public Callback callback;    // callback to fire
    public boolean started;      // has runOnce() been called yet?
    public boolean running;      // is the callback currently running?

    //     runOnce — fire callback exactly once (idempotent)
    public final void runOnce()
    {
        Callback current;

        //     Read + mark atomically
        synchronized (this)
        {
            if (started)    // already run, no-op
                return;
            started = true;
            running = true;
            current = callback;
        }

        //     Invoke callback outside the lock

        if (current != null)
        {
            try
            {
                current.invoke();
            }
            catch (Throwable e)
            {
                // On failure, running is still cleared and waiters are woken before rethrowing.
                // Otherwise setCallback would wait forever.
                synchronized (this)
                {
                    running = false;
                    notifyAll();
                }
                throw e;
            }
        }

        //     Notify anyone waiting on setCallback

        synchronized (this)
        {
            running = false;
            notifyAll();
        }
    }

    //     setCallback — wait-then-update mechanism
    public final void setCallback(Callback cb)
    {
        synchronized (this)
        {
            //     Wait for any concurrent run to finish

            while (running)
            {
                // Interrupts are swallowed, so this loop ends only when running is cleared.
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    //     Ignored; keep waiting
                }
            }
            // Setting the same callback again does nothing, so it is not replayed a second time.
            if (callback == cb)
                return;

            //     Install new callback and replay if already started

            callback = cb;
            // If the one run already happened, a new non-null callback is fired once here, outside
            // the lock.
            if (!started || cb == null)
                return;
        }
        cb.invoke();
    }

}
