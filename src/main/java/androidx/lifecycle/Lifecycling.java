/*
 * Decides once per observer class whether it resolves to 2, served by one or more adapter
 * constructors, or to 1. The answer is cached in callbackCache, and any constructors are cached in
 * classToAdapters. getObserverConstructorType first looks for a class named after the observer
 * with a _LifecycleAdapter suffix. Failing that, it scans the class's own methods through
 * ClassesInfoCache.INSTANCE. If none of those methods are annotated, it combines the answers of
 * the observer superclass and interfaces by recursing on them. createGeneratedAdapter then builds
 * an adapter from one such constructor, passing the owner.
 */
package androidx.lifecycle;

import converter.AdapterChecks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class Lifecycling {
    /**
     * Maps each class to its resolved type, 1 or 2. It is filled for every class whose resolution
     * finishes, including each supertype visited by the recursion.
     */
    public static final HashMap<Class, Integer> callbackCache = new HashMap<>();
    /**
     * Has an entry only for classes that resolved to 2. For a class with its own adapter, the
     * entry holds just that one constructor.
     */
    public static final HashMap<Class, List<Constructor>> classToAdapters = new HashMap<>();

    /**
     * Builds one instance with the owner and passes it to checkAdapter. Reflective failures are
     * rethrown unchecked.
     */
    public static void createGeneratedAdapter(Constructor constructor, Object owner) {
        try {
            // newInstance passes owner as the single argument, matching the one-parameter
            // constructors that getObserverConstructorType collects.
            AdapterChecks.checkAdapter(constructor.newInstance(owner));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            // The InvocationTargetException wraps whatever the adapter constructor itself threw.
            throw new RuntimeException(e3);
        }
    }

    public static String getAdapterName(String className) {
        // Only dots become underscores and the suffix is appended; for example, Foo gives
        // Foo_LifecycleAdapter. The package prefix is handled by the caller.
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    /**
     * Returns 1 or 2 for a class and caches it in callbackCache. It returns 2 only when a
     * constructor list has been stored in classToAdapters for that class. It returns 1 for classes
     * with a null canonical name, such as anonymous and local classes.
     */
    public static int getObserverConstructorType(Class cls) {
        // A cached answer returns at once, so each class is resolved at most once unless an
        // earlier attempt threw.
        Integer num = callbackCache.get(cls);
        if (num != null) {
            return num.intValue();
        }
        List list;
        String canonicalName = cls.getCanonicalName();
        // 1 is the default and covers every path that does not end with a constructor list.
        int callType = 1;
        boolean superIsObserver = false;
        if (canonicalName != null) {
            Constructor constructor;
            try {
                Package classPackage = cls.getPackage();
                // When getPackage() returns null, the class is treated like one in the default
                // package, with an empty name.
                String name = classPackage != null ? classPackage.getName() : "";
                // The adapter name is the package plus the rest of the canonical name with dots
                // replaced by underscores. For example, com.x.Outer.Inner becomes
                // com.x.Outer_Inner_LifecycleAdapter. With no package, the whole canonical name is
                // used.
                String adapterClassName = getAdapterName(!name.isEmpty() ? canonicalName.substring(name.length() + 1) : canonicalName);
                // The substring above skips the package name plus its trailing dot, and the
                // package is joined back on here.
                if (!name.isEmpty()) {
                    adapterClassName = name + "." + adapterClassName;
                }
                // A missing adapter class is expected and falls back to reflection. An adapter
                // class without a constructor taking this class is an error.
                constructor = Class.forName(adapterClassName).getDeclaredConstructor(new Class[]{cls});
                // setAccessible lets newInstance call the constructor even when it is not public.
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                // The exception escapes before callbackCache is written, so every later call for
                // this class tries the lookup again and throws again.
                throw new RuntimeException(e);
            }
            if (constructor != null) {
                // A class with its own adapter uses only that constructor and never looks at its
                // supertypes.
                list = Collections.singletonList(constructor);
            } else {
                ClassesInfoCache classesInfoCache = ClassesInfoCache.INSTANCE;
                Boolean bool = classesInfoCache.hasLifecycleMethods.get(cls);
                boolean hasLifecycleMethods;
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        // This can throw NoClassDefFoundError when a method signature names a
                        // class absent at run time.
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    hasLifecycleMethods = false;
                    int length = declaredMethods.length;
                    int i = 0;
                    while (i < length) {
                        // getDeclaredMethods returns only this class's own methods, not inherited
                        // ones, so supertypes are handled by the recursion below.
                        if (declaredMethods[i].getAnnotation(OnLifecycleEvent.class) != null) {
                            // On the first annotated method found, createInfo records every
                            // annotated method of the class and stores TRUE, and the scan stops.
                            classesInfoCache.createInfo(cls, declaredMethods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        i++;
                    }
                    if (!hasLifecycleMethods) {
                        // Only the negative result is stored here, so later calls skip the method
                        // scan.
                        classesInfoCache.hasLifecycleMethods.put(cls, Boolean.FALSE);
                    }
                } else {
                    // A cached TRUE or FALSE skips the method scan entirely.
                    hasLifecycleMethods = bool.booleanValue();
                }
                // A class with its own annotated methods keeps list null, so it resolves to 1.
                list = null;
                if (!hasLifecycleMethods) {
                    Class superclass = cls.getSuperclass();
                    // Only a superclass that is itself a LifecycleObserver takes part; Object or a
                    // plain base class is ignored.
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        superIsObserver = true;
                    }
                    if (superIsObserver) {
                        // If any observer supertype resolves to 1, the class resolves to 1 without
                        // merging lists. When it resolves to 2, classToAdapters already holds that
                        // supertype's non-null list.
                        if (getObserverConstructorType(superclass) == 1) {
                            callbackCache.put(cls, Integer.valueOf(1));
                            return 1;
                        }
                        // The superclass's list is copied, so adding interface constructors never
                        // changes its cached list.
                        list = new ArrayList(classToAdapters.get(superclass));
                    }
                    Class[] interfaces = cls.getInterfaces();
                    int length = interfaces.length;
                    int i = 0;
                    while (i < length) {
                        Class interfaceClass = interfaces[i];
                        // getInterfaces lists only the interfaces this class declares directly.
                        // Any observer interface reached through the superclass already made that
                        // superclass an observer, so it is covered above.
                        if (interfaceClass != null && LifecycleObserver.class.isAssignableFrom(interfaceClass)) {
                            // This is the same rule as for the superclass: a single supertype
                            // resolving to 1 makes the whole class 1.
                            if (getObserverConstructorType(interfaceClass) == 1) {
                                callbackCache.put(cls, Integer.valueOf(1));
                                return 1;
                            }
                            // list is still null when the superclass is not an observer, so it is
                            // created at the first observer interface.
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Constructors are appended in order, superclass first and then
                            // interfaces in declaration order, and duplicates are kept.
                            list.addAll(classToAdapters.get(interfaceClass));
                        }
                        i++;
                    }
                }
            }
            // A class with no annotated methods and no observer supertypes leaves list null and
            // caches 1.
            if (list != null) {
                classToAdapters.put(cls, list);
                callType = 2;
            }
        }
        callbackCache.put(cls, Integer.valueOf(callType));
        return callType;
    }
}
