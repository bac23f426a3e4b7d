package androidx.lifecycle;

import converter.AdapterChecks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class u_2 {
    public static final HashMap<Class, Integer> a = new HashMap<>();
    public static final HashMap<Class, List<Constructor>> b = new HashMap<>();

    /**
     * Builds one instance with the owner and passes it to checkAdapter. Reflective failures are
     * rethrown unchecked.
     */
    public static void a(Constructor constructor, Object owner) {
        try {
            AdapterChecks.checkAdapter(constructor.newInstance(owner));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static String b(String str) {
        return str.replace(".", "_") + "_LifecycleAdapter";
    }

    /**
     * Returns 1 or 2 for a class and caches it in a. It returns 2 only when a constructor list has
     * been stored in b for that class. It returns 1 for classes with a null canonical name, such
     * as anonymous and local classes.
     */
    public static int c(Class cls) {
        Integer num = (Integer) a.get(cls);
        if (num != null) {
            return num.intValue();
        }
        List list;
        String canonicalName = cls.getCanonicalName();
        int callType = 1;
        boolean superIsObserver = false;
        if (canonicalName != null) {
            Constructor constructor;
            try {
                Package packageR = cls.getPackage();
                String str = canonicalName;
                String name = packageR != null ? packageR.getName() : "";
                // The adapter name is the package plus the rest of the canonical name with dots
                // replaced by underscores. For example, com.x.Outer.Inner becomes
                // com.x.Outer_Inner_LifecycleAdapter. With no package, the whole canonical name is
                // used.
                String adapterClassName = b(!name.isEmpty() ? str.substring(name.length() + 1) : str);
                if (!name.isEmpty()) {
                    adapterClassName = name + "." + adapterClassName;
                }
                // A missing adapter class is expected and falls back to reflection. An adapter
                // class without a constructor taking this class is an error.
                constructor = Class.forName(adapterClassName).getDeclaredConstructor(new Class[]{cls});
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructor != null) {
                list = Collections.singletonList(constructor);
            } else {
                ClassesInfoCache classesInfoCache = ClassesInfoCache.c;
                Boolean bool = (Boolean) classesInfoCache.b.get(cls);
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
                        if (((OnLifecycleEvent) declaredMethods[i].getAnnotation(OnLifecycleEvent.class)) != null) {
                            classesInfoCache.createInfo(cls, declaredMethods);
                            hasLifecycleMethods = true;
                            break;
                        }
                        i++;
                    }
                    if (!hasLifecycleMethods) {
                        // Only the negative result is stored here, so later calls skip the method
                        // scan.
                        classesInfoCache.b.put(cls, Boolean.FALSE);
                    }
                } else {
                    hasLifecycleMethods = bool.booleanValue();
                }
                // A class with its own annotated methods keeps list null, so it resolves to 1.
                list = null;
                if (!hasLifecycleMethods) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        superIsObserver = true;
                    }
                    if (superIsObserver) {
                        // If any observer supertype resolves to 1, the class resolves to 1 without
                        // merging lists. When it resolves to 2, b already holds that supertype's
                        // non-null list.
                        if (c(superclass) == 1) {
                            a.put(cls, Integer.valueOf(1));
                            return 1;
                        }
                        list = new ArrayList((Collection) b.get(superclass));
                    }
                    Class[] interfaces = cls.getInterfaces();
                    int length = interfaces.length;
                    int i = 0;
                    while (i < length) {
                        Class interfaceClass = interfaces[i];
                        if (interfaceClass != null && LifecycleObserver.class.isAssignableFrom(interfaceClass)) {
                            if (c(interfaceClass) == 1) {
                                a.put(cls, Integer.valueOf(1));
                                return 1;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            list.addAll((Collection) b.get(interfaceClass));
                        }
                        i++;
                    }
                }
            }
            if (list != null) {
                b.put(cls, list);
                callType = 2;
            }
        }
        a.put(cls, Integer.valueOf(callType));
        return callType;
    }
}
