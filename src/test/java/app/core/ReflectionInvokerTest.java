/*
 * Calls static methods of this class through ReflectionInvoker.invoke with a null target. The
 * overload is chosen by the runtime argument types: ("a", 1) fits CharSequence and Number, and
 * ("a", "b") fits the two-text overload. Failures of any kind must come back as null rather than
 * as thrown exceptions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionInvokerTest {
    /**
     * Both overloads are public static and differ only in their second parameter.
     */
    public static String describe(CharSequence text, Number number) {
        return "text " + text + " number " + number;
    }

    public static String describe(CharSequence text, String other) {
        return "two texts " + text + " " + other;
    }

    private static String fail(String reason) {
        throw new IllegalStateException(reason);
    }

    @Test
    public void picksTheOverloadWhoseParametersAcceptTheArguments() {
        assertEquals("text a number 1", ReflectionInvoker.invoke(null, ReflectionInvokerTest.class, "describe", "a", 1));
        assertEquals("two texts a b", ReflectionInvoker.invoke(null, ReflectionInvokerTest.class, "describe", "a", "b"));
    }

    @Test
    public void failuresAreLoggedNotThrown() {
        // An Integer is no CharSequence, so (1, 2) fits neither overload; fail throws, and missing
        // names no method at all.
        assertNull(ReflectionInvoker.invoke(null, ReflectionInvokerTest.class, "describe", 1, 2));
        assertNull(ReflectionInvoker.invoke(null, ReflectionInvokerTest.class, "fail", "boom"));
        assertNull(ReflectionInvoker.invoke(null, ReflectionInvokerTest.class, "missing"));
    }
}
