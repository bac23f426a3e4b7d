/*
 * SavedStateRegistry.performSave calls saveState on each registered provider.
 */
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider
{
    Bundle saveState();
}
