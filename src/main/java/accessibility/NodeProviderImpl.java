/*
 * Adapts an AccessibilityHelper to the framework's AccessibilityNodeProvider. Node creation and
 * focus lookups go to the helper and come back as NodeInfoWrapper, whose info is unwrapped.
 * Actions pass straight through with their Bundle, and their boolean result is returned unchanged.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import activity.contract.AccessibilityHelper;

/**
 * The platform node provider behind an AccessibilityHelper: each call goes to the helper.
 */
public class NodeProviderImpl extends AccessibilityNodeProvider {
    public final AccessibilityHelper helper;

    public NodeProviderImpl(AccessibilityHelper helper) {
        this.helper = helper;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper node = helper.createNodeInfo(virtualViewId);
        // A null wrapper from the helper becomes a null node rather than a NullPointerException;
        // findFocus below does the same.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper node = helper.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return helper.performAction(virtualViewId, action, arguments);
    }
}
