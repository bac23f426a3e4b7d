/*
 * On save, collects a bundle from every registered provider and nests them all under
 * SAVED_COMPONENTS_KEY. On restore, it pulls that nested bundle back and hands each key's part out
 * once. performRestore must run before consumeRestoredStateForKey, as it does in
 * CompatActivity.onCreate.
 */
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

//  A screen's saved state: each provider's bundle under its key
public final class SavedStateRegistry
{
    //     Fields
    public static final String SAVED_COMPONENTS_KEY = "savedstate.registry.key";
    /**
     * Insertion-ordered, so bundles are written in registration order; registering again under the
     * same key replaces the earlier provider.
     */
    public final LinkedHashMap<String, SavedStateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;

    public void registerSavedStateProvider(String key, SavedStateProvider provider)
    {
        providers.put(key, provider);
    }

    //     performRestore — keep the bundles saved before the screen was re-created
    public void performRestore(Bundle savedState)
    {
        // A fresh start, or a bundle without the key, leaves restoredState null, and every consume
        // then returns null.
        restoredState = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
    }

    //     consumeRestoredStateForKey — hand a restored bundle back once
    public Bundle consumeRestoredStateForKey(String key)
    {
        if (restoredState == null)
            return null;
        Bundle state = restoredState.getBundle(key);
        // Removing the key means a second consume for the same key returns null.
        restoredState.remove(key);
        return state;
    }

    //     performSave — ask each provider for its state
    public void performSave(Bundle outBundle)
    {
        Bundle components = new Bundle();
        for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet())
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        // Each call writes a fresh components bundle, replacing any earlier one under the same key
        // in outBundle.
        outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
    }
}
