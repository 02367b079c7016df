/*
 * Checks IntProgressionIterator(first, last, step), which yields first, first + step and so on
 * without passing last, counting down when step is negative. A range that is empty in the step's
 * direction, or one already spent, must throw NoSuchElementException from both nextInt and next.
 */
package app.progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class IntProgressionIteratorTest {
    /**
     * hasNext is checked before each nextInt, so draining never triggers the exception itself.
     */
    private static List<Integer> drain(IntProgressionIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void stepsFromFirstToLast() {
        assertEquals("[1, 4, 7]", drain(new IntProgressionIterator(1, 7, 3)).toString());
        // With step -2 the values count down 5, 3, 1; when first equals last, that single value is
        // yielded.
        assertEquals("[5, 3, 1]", drain(new IntProgressionIterator(5, 1, -2)).toString());
        assertEquals("[2]", drain(new IntProgressionIterator(2, 2, 1)).toString());
    }

    @Test
    public void emptyOrSpentRangesThrow() {
        for (IntProgressionIterator iterator : new IntProgressionIterator[]{
                new IntProgressionIterator(3, 1, 1), new IntProgressionIterator(1, 3, -1)}) {
            assertFalse(iterator.hasNext());
            try {
                iterator.nextInt();
                fail("empty range");
            } catch (NoSuchElementException expected) {
            }
        }
        IntProgressionIterator spent = new IntProgressionIterator(1, 2, 1);
        drain(spent);
        try {
            // next() is the boxed Iterator method and follows the same end rule as nextInt.
            spent.next();
            fail("spent range");
        } catch (NoSuchElementException expected) {
        }
    }
}
