/*
 * Makes random ids from SecureRandom and turns user properties into bundles keyed "origin", "name"
 * and "value".
 */
package app.measurement;

import android.os.Bundle;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Id generation and conversion of properties into bundles.
 */
public final class MeasurementUtils {
    /**
     * One generator is kept and reused for every id.
     */
    private final SecureRandom random = new SecureRandom();

    public long nextLong() {
        return random.nextLong();
    }

    /**
     * One bundle per property with its origin, name and value (longs and doubles keep their type).
     */
    public static List<Bundle> convertList(List<UserProperty> properties) {
        // Presized to the number of properties, since each property gives exactly one bundle.
        List<Bundle> result = new ArrayList<>(properties.size());
        for (UserProperty property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("origin", property.origin);
            bundle.putString("name", property.name);
            Object value = property.getValue();
            // Long and Double keep their numeric type in the bundle.
            if (value instanceof Long number) {
                bundle.putLong("value", number);
            } else if (value instanceof Double number) {
                bundle.putDouble("value", number);
            } else if (value != null) {
                bundle.putString("value", value.toString());
            }
            result.add(bundle);
        }
        return result;
    }
}
