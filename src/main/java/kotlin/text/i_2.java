package kotlin.text;

/**
 * Returned by j_2 for each successful regex match; next() yields another i_2.
 */
public interface i_2 {
    q0.c_2 a();
    i_2 next();
}
