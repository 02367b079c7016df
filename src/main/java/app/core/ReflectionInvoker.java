/*
 * Finds a declared method of the given class by name and argument fit, opens its access and
 * invokes it on target, logging and returning null on any failure.
 */
package app.core;

import java.lang.reflect.Method;

import utils.Logger;

/**
 * Calls a method by name, picking the one whose parameter types accept the arguments. A failure is
 * logged and gives null.
 */
public abstract class ReflectionInvoker {
    public static Object invoke(Object target, Class<?> clazz, String methodName, Object... args) {
        try {
            // Only the class's own declared methods are searched, not inherited ones; the first
            // fit in the array's unspecified order is used.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            Logger.log("ReflectionInvoker", "no method " + methodName + " in " + clazz.getName());
        } catch (Throwable e) {
            // Exceptions thrown inside the called method land here too, so they also give null; a
            // void method gives null as well.
            Logger.log("ReflectionInvoker", "invoke " + methodName + " failed: " + e);
        }
        return null;
    }

    /**
     * A null argument fits any object parameter; primitive parameters are not matched.
     */
    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // For example, args ("x", null) fit f(String, Object) but not f(String, int).
            if (args[i] == null ? types[i].isPrimitive() : !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
