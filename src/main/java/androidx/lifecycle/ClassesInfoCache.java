package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ClassesInfoCache
{
    //     Fields
    public static final ClassesInfoCache c = new ClassesInfoCache();
    // class -> whether it declares @OnLifecycleEvent methods
    public final HashMap<Class, Boolean> b = new HashMap<>();
    // class -> its annotated methods and their events
    public final HashMap<Class, Map<Method, LifecycleEvent>> a = new HashMap<>();

    //     createInfo — record the annotated methods of a class
    public void createInfo(Class cls, Method[] methods)
    {
        Map<Method, LifecycleEvent> handlers = new HashMap<>();
        for (Method method : methods)
        {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null)
                handlers.put(method, annotation.value());
        }
        a.put(cls, handlers);
        b.put(cls, Boolean.TRUE);
    }
}
