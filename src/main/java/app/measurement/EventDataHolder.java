/*
 * Gathers a name and an optional attribute map keyed by annotation class, then build turns them
 * into a FieldSpec. putTrait creates the map on first use. build copies it into an unmodifiable
 * map, or uses an empty map when there is none, so later putTrait calls do not reach a FieldSpec
 * that is already built.
 */
package app.measurement;

import app.encoding.FieldSpec;
import app.fieldtags.TagAnnotation;
import app.fieldtags.TagValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventDataHolder {
    public final String name;
    public Map attributes;

    /**
     * Both branches store only the name, so attributes starts null whatever mode is.
     */
    public EventDataHolder(String name, int mode) {
        if (mode != 1) {
            this.name = name;
            return;
        }
        this.attributes = null;
        this.name = name;
    }

    public final FieldSpec build() {
        Map map;
        if (this.attributes == null) {
            map = Collections.emptyMap();
        } else {
            map = Collections.unmodifiableMap(new HashMap(this.attributes));
        }
        return new FieldSpec(this.name, map);
    }

    public final void putTrait(TagValue tag) {
        if (this.attributes == null) {
            this.attributes = new HashMap();
        }
        this.attributes.put(TagAnnotation.class, tag);
    }

    public EventDataHolder(String name, HashMap attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public final String getName() {
        return this.name;
    }

    public final Map getAttributes() {
        return this.attributes;
    }
}
