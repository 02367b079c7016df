package kotlin.text;

import java.util.regex.Matcher;

/**
 * Stand-in for the Kotlin runtime's match result, under the name j_2 creates: the whole match's
 * range, and the next match in the same input.
 */
public class MatcherMatchResult implements i_2 {
    private final Matcher matcher;
    private final CharSequence input;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public q0.c_2 a() {
        return j_2.c(matcher);
    }

    /**
     * Searches on from the end of this match, one char further after an empty match; null when
     * there is none.
     */
    @Override
    public i_2 next() {
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        return j_2.a(matcher.pattern().matcher(input), nextIndex, input);
    }
}
