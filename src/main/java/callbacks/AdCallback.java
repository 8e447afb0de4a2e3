package callbacks;

import app.common.DeferredAction;

/**
 * The tree's name for app.common.DeferredAction at these call sites (the same R8-merged
 * (target, type) callback).
 */
public final class AdCallback extends DeferredAction {

    public AdCallback(Object target, int type) {
        super(target, type);
    }
}
