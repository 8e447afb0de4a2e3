/*
 * Keeps the suspended state of PreferenceWriter.updateConfigValue, namely the last result and a
 * step label. Resuming stores the value and calls updateConfigValue with null for both leading
 * arguments and this frame as the third.
 */
package app.session;

import app.coroutines.Resumable;
import app.coroutines.ResumableFrame;

public final class WriteContinuation extends ResumableFrame {
    public final PreferenceWriter writer;
    public Object result;
    public int label;

    public WriteContinuation(PreferenceWriter preferenceWriter, Resumable completion) {
        super(completion);
        this.writer = preferenceWriter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets only the sign bit, so the step number in the low bits is kept when the frame is
        // passed back in.
        this.label |= Integer.MIN_VALUE;
        return this.writer.updateConfigValue(null, null, this);
    }
}
