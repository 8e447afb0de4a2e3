/*
 * Base for host-bound tasks whose checkState requires the host to be a ServiceHub and passes its
 * thread checker to verifyThread.
 */
package app.measurement;

import app.core.HostedComponent;

public abstract class AbstractServiceTask extends HostedComponent {
    @Override
    public final void checkState() {
        ThreadChecker threadChecker = ((ServiceHub) this.host).threadChecker;
        ServiceHub.ensureComponent(threadChecker);
        threadChecker.verifyThread();
    }

    protected AbstractServiceTask() {
        super(0);
    }
}
