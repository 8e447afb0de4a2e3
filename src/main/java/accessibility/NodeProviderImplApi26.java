/*
 * Adds nothing to NodeProviderImpl: it passes the helper up, and every call goes through the
 * parent's forwarding.
 */
package accessibility;

import activity.contract.AccessibilityHelper;

/**
 * The node provider AccessibilityHelper picks on API 26 and above.
 */
public class NodeProviderImplApi26 extends NodeProviderImpl {
    public NodeProviderImplApi26(AccessibilityHelper helper) {
        super(helper);
    }
}
