/*
 * Supplies the Bundle saved for a SavedStateRegistry, starting from the Bundle restored earlier,
 * if any, and then visiting the entries of a SavedStateHolder obtained lazily from the fragment
 * host.
 */
package androidx.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.FragmentHost;

import app.converter.ObserverRegistry;

import java.util.Map;

import lazy.Lazy;

import savedstate.SavedStateProvider;
import savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateProvider
{
    //     Fields
    public final SavedStateRegistry registry;
    public final Lazy provider;
    public boolean restored;
    public Bundle restoredState;

    //     Constructor
    public SavedStateSaver(SavedStateRegistry savedStateRegistry, FragmentHost fragmentState)
    {
        this.registry = savedStateRegistry;
        this.provider = new Lazy(new FragmentSavedStateProvider(fragmentState));
    }

    //     saveState — build the saved-state bundle
    @Override
    public final Bundle saveState()
    {
        Bundle outBundle = new Bundle();
        // Restored values are copied first so keys from the earlier state are carried over; with
        // no restored state the bundle starts empty.
        if (restoredState != null)
            outBundle.putAll(restoredState);

        for (Map.Entry<String, ?> entry : ((SavedStateHolder) provider.getValue()).map.entrySet())
        {
            ObserverRegistry.register(entry.getValue());
            throw null;    // saving held entries is not supported: fails on the first one
        }
        // With an empty holder map the loop body never runs, so the returned bundle holds only the
        // restored keys and restored is reset to false.
        this.restored = false;
        return outBundle;
    }
}
