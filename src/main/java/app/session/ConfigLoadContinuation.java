/*
 * Keeps the suspended state of ConfigRepository.loadConfigs between steps: the saved repository,
 * the last result and a step label. When resumed, it stores the value and calls loadConfigs again,
 * passing this frame.
 */
package app.session;

import app.coroutines.Resumable;
import app.coroutines.ResumableFrame;

public final class ConfigLoadContinuation extends ResumableFrame {
    public final ConfigRepository owner;

    public ConfigRepository repository;
    public Object result;
    public int label;

    public ConfigLoadContinuation(ConfigRepository configRepository, Resumable completion) {
        super(completion);
        this.owner = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in the sign bit changes only the top bit, so the step held in the low bits is kept
        // while the frame is marked as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConfigs(this);
    }
}
