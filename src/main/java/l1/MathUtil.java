/*
 * Static float arithmetic with no state.
 */
package l1;

/**
 * Small float helpers.
 */
public final class MathUtil {

    /** (random - offset) * scale + value: with random in [0, 1) a jitter of up to scale/2 around value. */
    public static float scaleOffset(float random, float offset, float scale, float value) {
        // Example: random 0.75, offset 0.5, scale 4 and value 10 give 0.25 * 4 + 10 = 11.
        return (random - offset) * scale + value;
    }
}
