/*
 * Holds one raw HashMap that starts empty, and the constructor adds nothing to it.
 */
package app.settings;

import android.content.Context;

import java.util.HashMap;

import app.config.ConfigSource;

public final class LookupStore {
    public final HashMap lookup = new HashMap();
    public LookupStore(Context ctx, ConfigSource configSource) {
    }
}
