/*
 * Declares the one method through which a screen hands out its ViewModelStore.
 */
package viewmodel;

public interface ViewModelOwner
{
    ViewModelStore getViewModelStore();
}
