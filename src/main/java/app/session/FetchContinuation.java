/*
 * Keeps the suspended state of RemoteConfigFetcher.fetchRemoteConfigs: a SyncLock, a temporary
 * value, the last result and a step label. Resuming stores the value and calls fetchRemoteConfigs
 * again with this frame.
 */
package app.session;

import app.coroutines.Resumable;
import app.coroutines.ResumableFrame;
import app.coroutines.SyncLock;

public final class FetchContinuation extends ResumableFrame {
    public final RemoteConfigFetcher owner;

    public SyncLock flow;
    public Object tempData;
    public Object result;
    public int label;

    public FetchContinuation(RemoteConfigFetcher remoteConfigFetcher, Resumable completion) {
        super(completion);
        this.owner = remoteConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit is set, so the step number in the low bits survives for
        // fetchRemoteConfigs to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemoteConfigs(this);
    }
}
