/*
 * Keeps view models in one public HashMap that callers read and write directly.
 */
package viewmodel;

import java.util.HashMap;

//  A screen's view models, by key
public final class ViewModelStore
{
    public final HashMap<String, Object> map = new HashMap<>();
}
