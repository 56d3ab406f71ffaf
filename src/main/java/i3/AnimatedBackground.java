package i3;

/**
 * The background whose animation DelayedLaunchThread mode 1 runs; it is only handed along there.
 */
public final class AnimatedBackground {
}
