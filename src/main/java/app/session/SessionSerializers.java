/*
 * Keeps a static one-element array of DelegatedProperty, holding a PropertyHandle built from this
 * class.
 */
package app.session;

import app.reflect.DelegatedProperty;
import app.reflect.PropertyHandle;

public final class SessionSerializers {
    public static final DelegatedProperty[] serializers = new DelegatedProperty[]{
        new PropertyHandle(SessionSerializers.class)
    };
}
