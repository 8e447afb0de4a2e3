/*
 * Holds two final references; the properties map is kept as given, not copied, so later changes to
 * it show through.
 */
package app.encoding;

import java.util.Map;

/**
 * An encoded field: its name and its properties (app.measurement.EventDataHolder builds it).
 */
public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
