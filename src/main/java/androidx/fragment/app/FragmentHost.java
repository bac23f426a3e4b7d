/*
 * Wraps a ViewModelOwner so FragmentSavedStateProvider can reach its ViewModelStore;
 * CompatActivity passes itself in.
 */
package androidx.fragment.app;

import viewmodel.ViewModelOwner;

//  The screen that hosts the saved state, with its view models
public final class FragmentHost
{
    public final ViewModelOwner owner;

    public FragmentHost(ViewModelOwner owner)
    {
        this.owner = owner;
    }
}
