/*
 * Wraps one value in the final field impl. The one-argument constructor stores any given object,
 * such as a contract result. The no-argument constructor builds NodeProviderImplApi26 on API 26
 * and up, or NodeProviderImpl below that, and passes itself to it. The three callbacks here return
 * null or false.
 */
package activity.contract;

import android.os.Build;
import android.os.Bundle;

import accessibility.NodeInfoWrapper;
import accessibility.NodeProviderImpl;
import accessibility.NodeProviderImplApi26;

/**
 * Holds a synchronous contract result, or backs an accessibility node provider
 * with a platform-specific implementation.
 */
public class AccessibilityHelper {
    public final Object impl;

    public AccessibilityHelper(Object value) {
        impl = value;
    }

    public AccessibilityHelper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new NodeProviderImplApi26(this);
        } else {
            impl = new NodeProviderImpl(this);
        }
    }

    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocus(int focused) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
