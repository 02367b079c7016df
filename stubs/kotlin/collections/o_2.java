package kotlin.collections;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a renamed Kotlin runtime piece: list builders.
 */
public abstract class o_2 {
    public static List b(Object element) {
        return Collections.singletonList(element);
    }
}
