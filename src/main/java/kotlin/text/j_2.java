package kotlin.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

// The public methods delegate to the private implementations below them.
public abstract class j_2 {
    /**
     * Searches from the given index onward and returns null when nothing is found.
     */
    public static final i_2 a(Matcher matcher, int index, CharSequence input) {
        return f(matcher, index, input);
    }

    private static final i_2 f(Matcher matcher, int from, CharSequence input) {
        boolean found = matcher.find(from);
        return found ? new MatcherMatchResult(matcher, input) : null;
    }

    public static final i_2 b(Matcher matcher, CharSequence input) {
        return g(matcher, input);
    }

    /**
     * Unlike find, this needs the whole region to match; null when it does not.
     */
    private static final i_2 g(Matcher matcher, CharSequence input) {
        boolean full = matcher.matches();
        return full ? new MatcherMatchResult(matcher, input) : null;
    }

    public static final int e(Iterable items) {
        return j(items);
    }

    // Combines the values of all options into one flag mask.
    private static final int j(Iterable items) {
        // An empty iterable gives 0, meaning no flags, and repeated options change nothing because
        // OR ignores duplicates.
        int sum = 0;
        for (f_2 item : (Iterable<f_2>) items) {
            sum |= item.getValue();
        }
        return sum;
    }

    public static final q0.c_2 c(MatchResult result) {
        return h(result);
    }

    private static final q0.c_2 h(MatchResult result) {
        return q0.d_2.g(result.start(), result.end());
    }

    public static final q0.c_2 d(MatchResult result, int group) {
        return i(result, group);
    }

    private static final q0.c_2 i(MatchResult result, int group) {
        // For a group that took no part in the match, start and end are both -1.
        return q0.d_2.g(result.start(group), result.end(group));
    }
}
