/*
 * Tracks one owner's current State by mapping each incoming event straight to a target state. No
 * transition rules are checked, so any event is accepted in any order and the last event alone
 * decides the state.
 */
package androidx.lifecycle;

public class LifecycleRegistry
{
    //     The states an owner moves through
    public enum State
    {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }

    //     Fields
    public final LifecycleOwner owner;
    /**
     * Starts at INITIALIZED, and only handleLifecycleEvent changes it.
     */
    public State state = State.INITIALIZED;

    //     Constructor
    public LifecycleRegistry(LifecycleOwner owner)
    {
        this.owner = owner;
    }

    //     handleLifecycleEvent — move to the state the event leads to
    public void handleLifecycleEvent(LifecycleEvent event)
    {
        switch (event)
        {
            case ON_CREATE:
            // ON_STOP lands in CREATED, the same state as ON_CREATE, one step below STARTED.
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            // ON_PAUSE drops from RESUMED back to STARTED, the same state as ON_START.
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            // Only ON_DESTROY reaches this branch, since every other constant has its own case.
            default:
                state = State.DESTROYED;
                break;
        }
    }
}
