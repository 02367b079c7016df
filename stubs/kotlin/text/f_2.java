package kotlin.text;

/**
 * Stand-in for a renamed Kotlin runtime piece: a regex option with its flag value.
 */
public interface f_2 {
    int getValue();
}
