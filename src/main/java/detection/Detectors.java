/*
 * A static field holds a single manager, created when the class loads.
 */
package detection;

import sensing.SensorDetectionManager;

/**
 * The one detection manager the gesture screens share.
 */
public final class Detectors {

    public static final SensorDetectionManager manager = new SensorDetectionManager();
}
