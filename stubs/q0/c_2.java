package q0;

/**
 * Stand-in for a renamed Kotlin runtime piece: an int range from first to last, both included;
 * empty when last is below first.
 */
public class c_2 {
    public final int first;
    public final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
