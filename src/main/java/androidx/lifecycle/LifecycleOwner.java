/*
 * An owner exposes its LifecycleRegistry; CompatActivity returns its own field.
 */
package androidx.lifecycle;

public interface LifecycleOwner
{
    LifecycleRegistry getLifecycle();
}
