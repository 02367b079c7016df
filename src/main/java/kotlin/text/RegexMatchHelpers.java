/*
 * Static regex helpers: search from an index, match a whole input, fold option flags into an int
 * mask, and turn a match or one of its groups into an IntRange. The two matching helpers return
 * null instead of a result when nothing matches.
 */
package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

// The public methods delegate to the private implementations below them.
public abstract class RegexMatchHelpers {
    /**
     * Searches from the given index onward and returns null when nothing is found.
     */
    public static final MatchResult findNext(Matcher matcher, int index, CharSequence input) {
        return findNextImpl(matcher, index, input);
    }

    private static final MatchResult findNextImpl(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher and scans from that index; it throws when from is negative
        // or past the input's end. A hit is wrapped together with the input.
        return matcher.find(from) ? new MatcherMatchResult(matcher, input) : null;
    }

    public static final MatchResult matchEntire(Matcher matcher, CharSequence input) {
        return matchEntireImpl(matcher, input);
    }

    /**
     * Unlike find, this needs the whole region to match; null when it does not.
     */
    private static final MatchResult matchEntireImpl(Matcher matcher, CharSequence input) {
        return matcher.matches() ? new MatcherMatchResult(matcher, input) : null;
    }

    public static final int toInt(Iterable<? extends FlagEnum> items) {
        return toIntImpl(items);
    }

    // Combines the values of all options into one flag mask.
    private static final int toIntImpl(Iterable<? extends FlagEnum> items) {
        // An empty iterable gives 0, meaning no flags, and repeated options change nothing because
        // OR ignores duplicates.
        int sum = 0;
        for (FlagEnum item : items) {
            // For example, options with values 2 and 8 give 10.
            sum |= item.getValue();
        }
        return sum;
    }

    public static final IntRange range(java.util.regex.MatchResult result) {
        return rangeImpl(result);
    }

    private static final IntRange rangeImpl(java.util.regex.MatchResult result) {
        // until leaves out its end: a match with start 3 and end 7 gives 3..6, and an empty match
        // at 4 gives an empty range.
        return RangesKt.until(result.start(), result.end());
    }

    public static final IntRange range(java.util.regex.MatchResult result, int group) {
        return rangeImpl(result, group);
    }

    /**
     * The group's range uses the same exclusive end, and for a group with no part in the match, -1
     * until -1 is an empty range.
     */
    private static final IntRange rangeImpl(java.util.regex.MatchResult result, int group) {
        // For a group that took no part in the match, start and end are both -1.
        return RangesKt.until(result.start(group), result.end(group));
    }
}
