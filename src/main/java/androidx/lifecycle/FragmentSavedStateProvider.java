/*
 * Each get() reads the host's ViewModelStore map under the holder class's name, and creates and
 * stores a value only when that entry is missing. Every provider built over the same store
 * therefore finds and returns the same object.
 */
package androidx.lifecycle;

import androidx.fragment.app.FragmentHost;

import java.util.function.Supplier;

import viewmodel.ViewModelStore;

//  Gives the host's SavedStateHolder, made once by InitializerFactory.INITIALIZER
public final class FragmentSavedStateProvider implements Supplier<Object>
{
    //     Fields
    public final FragmentHost host;

    //     Constructor
    public FragmentSavedStateProvider(FragmentHost host)
    {
        this.host = host;
    }

    @Override
    public Object get()
    {
        ViewModelStore store = host.owner.getViewModelStore();
        // The fully qualified name, androidx.lifecycle.SavedStateHolder, is the key, so any code
        // using this name shares the entry.
        String key = SavedStateHolder.class.getName();
        Object holder = store.map.get(key);
        if (holder == null)
        {
            holder = InitializerFactory.INITIALIZER.create(null);
            store.map.put(key, holder);
        }
        return holder;
    }
}
