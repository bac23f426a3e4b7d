/*
 * Memoizes, per class, whether it declares @OnLifecycleEvent methods and which event each one maps
 * to. Lifecycling.getObserverConstructorType reads hasLifecycleMethods first and calls createInfo
 * only once its own scan has found an annotated method. It writes the FALSE entries itself, so
 * both maps are shared between the two classes.
 */
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ClassesInfoCache
{
    //     Fields
    public static final ClassesInfoCache INSTANCE = new ClassesInfoCache();
    // class -> whether it declares @OnLifecycleEvent methods
    public final HashMap<Class, Boolean> hasLifecycleMethods = new HashMap<>();
    // class -> its annotated methods and their events
    public final HashMap<Class, Map<Method, LifecycleEvent>> callbackMap = new HashMap<>();

    //     createInfo — record the annotated methods of a class
    public void createInfo(Class cls, Method[] methods)
    {
        // Callers pass every declared method, and methods without the annotation are filtered out
        // here.
        Map<Method, LifecycleEvent> handlers = new HashMap<>();
        for (Method method : methods)
        {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null)
                handlers.put(method, annotation.value());
        }
        // put replaces any earlier map stored for the same class.
        callbackMap.put(cls, handlers);
        hasLifecycleMethods.put(cls, Boolean.TRUE);
    }
}
