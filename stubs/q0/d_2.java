package q0;

/**
 * Stand-in for a renamed Kotlin runtime piece: ranges with an exclusive end.
 */
public abstract class d_2 {
    /**
     * start to end exclusive; empty when end <= start.
     */
    public static c_2 g(int start, int end) {
        return new c_2(start, end - 1);
    }
}
