/*
 * Insertion-ordered map of saved values, created once per store by FragmentSavedStateProvider.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

//  The saved values a screen holds, by key
public final class SavedStateHolder
{
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
}
