package app.consent;

import app.common.DeferredAction;

/**
 * The tree's name for app.common.DeferredAction at these call sites (the same R8-merged
 * (target, type) callback).
 */
public final class MenuActionCallback extends DeferredAction {

    public MenuActionCallback(Object target, int type) {
        super(target, type);
    }
}
