/*
 * Process-wide list that register appends to; duplicates and nulls are kept, and no code here
 * removes entries.
 */
package app.converter;

import java.util.ArrayList;
import java.util.List;

//  Values registered as observers of a save
public abstract class ObserverRegistry
{
    public static final List<Object> observers = new ArrayList<>();

    public static void register(Object value)
    {
        observers.add(value);
    }
}
