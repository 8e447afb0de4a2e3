/*
 * Carries one platform AccessibilityNodeInfo in a final field, set once at construction, which
 * NodeProviderImpl unwraps before returning it to the framework.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A platform AccessibilityNodeInfo as activity.contract.AccessibilityHelper hands it out.
 */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
