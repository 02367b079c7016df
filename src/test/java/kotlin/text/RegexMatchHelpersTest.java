/*
 * Checks the Java-side regex helpers in kotlin.text: findNext from a start index, walking matches
 * with next(), matchEntire, group ranges, and folding RegexOption values into one Pattern flag
 * mask. Ranges print as first..last with an inclusive end, so an empty range at index i prints as
 * i..i-1.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatchHelpersTest {
    @Test
    public void findsFromAnIndexAndWalksTheMatches() {
        String input = "snake 12 merge 345";
        // The search starts at index 7, inside 12, so the first match is the lone 2 at 7..7. The
        // next match is 345 at 15..17. A search from 18, the input's length, finds nothing.
        MatchResult match = RegexMatchHelpers.findNext(Pattern.compile("\\d+").matcher(input), 7, input);

        assertEquals("7..7", match.getRange().toString());
        MatchResult next = match.next();
        assertEquals("15..17", next.getRange().toString());
        assertNull(next.next());
        assertNull(RegexMatchHelpers.findNext(Pattern.compile("\\d+").matcher(input), 18, input));
    }

    @Test
    public void emptyMatchesStepOneCharOn() {
        String input = "ab";
        // x* matches empty at 0, 1 and 2. After an empty match, next() moves one character on, and
        // after the empty match at the end there is none.
        MatchResult match = RegexMatchHelpers.findNext(Pattern.compile("x*").matcher(input), 0, input);

        assertEquals("0..-1", match.getRange().toString());
        assertEquals("1..0", match.next().getRange().toString());
        assertEquals("2..1", match.next().next().getRange().toString());
        assertNull(match.next().next().next());
    }

    @Test
    public void wholeInputMatchAndGroupRanges() {
        Matcher full = Pattern.compile("(\\w+)-(\\d+)?").matcher("level-");
        MatchResult match = RegexMatchHelpers.matchEntire(full, "level-");
        assertEquals("0..5", match.getRange().toString());
        // range reads group bounds from the same Matcher after matchEntire. Group 2 took no part,
        // so start -1 and end -1 give -1..-2.
        assertEquals("0..4", RegexMatchHelpers.range(full, 1).toString());
        assertEquals("a group that took no part is empty", "-1..-2", RegexMatchHelpers.range(full, 2).toString());
        // A pattern that cannot cover the whole input gives null rather than a partial match.
        assertNull(RegexMatchHelpers.matchEntire(Pattern.compile("\\w+").matcher("level 1"), "level 1"));
    }

    @Test
    public void optionsCombineIntoOneFlagMask() {
        // Options are ORed, so a repeated IGNORE_CASE sets its bit only once. An empty list gives
        // 0.
        assertEquals(Pattern.CASE_INSENSITIVE | Pattern.MULTILINE,
                RegexMatchHelpers.toInt(Arrays.asList(RegexOption.IGNORE_CASE, RegexOption.MULTILINE, RegexOption.IGNORE_CASE)));
        assertEquals(0, RegexMatchHelpers.toInt(Collections.<FlagEnum>emptyList()));
    }
}
