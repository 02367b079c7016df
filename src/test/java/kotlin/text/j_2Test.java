package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class j_2Test {
    private static String range(q0.c_2 range) {
        return range.first + ".." + range.last;
    }

    @Test
    public void findsFromAnIndexAndWalksTheMatches() {
        String input = "snake 12 merge 345";
        i_2 match = j_2.a(Pattern.compile("\\d+").matcher(input), 7, input);

        assertEquals("7..7", range(match.a()));
        i_2 next = match.next();
        assertEquals("15..17", range(next.a()));
        assertNull(next.next());
        assertNull(j_2.a(Pattern.compile("\\d+").matcher(input), 18, input));
    }

    @Test
    public void emptyMatchesStepOneCharOn() {
        String input = "ab";
        i_2 match = j_2.a(Pattern.compile("x*").matcher(input), 0, input);

        assertEquals("0..-1", range(match.a()));
        assertEquals("1..0", range(match.next().a()));
        assertEquals("2..1", range(match.next().next().a()));
        assertNull(match.next().next().next());
    }

    @Test
    public void wholeInputMatchAndGroupRanges() {
        Matcher full = Pattern.compile("(\\w+)-(\\d+)?").matcher("level-");
        i_2 match = j_2.b(full, "level-");
        assertEquals("0..5", range(match.a()));
        assertEquals("0..4", range(j_2.d(full, 1)));
        assertEquals("a group that took no part is empty", "-1..-2", range(j_2.d(full, 2)));
        assertNull(j_2.b(Pattern.compile("\\w+").matcher("level 1"), "level 1"));
    }

    @Test
    public void optionsCombineIntoOneFlagMask() {
        f_2 ignoreCase = () -> Pattern.CASE_INSENSITIVE;
        f_2 multiline = () -> Pattern.MULTILINE;

        assertEquals(Pattern.CASE_INSENSITIVE | Pattern.MULTILINE, j_2.e(Arrays.asList(ignoreCase, multiline, ignoreCase)));
        assertEquals(0, j_2.e(Collections.emptyList()));
    }
}
