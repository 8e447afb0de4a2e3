/*
 * Sets or removes one preference key as a suspend block, then hands the updated preferences to
 * PreferenceWriter.applyPreferences. The key, value and writer are fixed in the constructor;
 * create copies them into a new instance bound to the EditablePrefs it receives, and invoke runs
 * that instance at once with UnitValue. A non-null value is written and a null value removes the
 * key.
 */
package app.session;

import app.coroutines.ResultChecks;
import app.coroutines.Resumable;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.UnitValue;

public final class PreferenceUpdateContinuation extends SuspendBlock implements BinaryFunction {
    public final PreferenceWriter callback;
    public final Object value;
    public final PrefKey key;

    /**
     * Set only by create; an instance made directly by the constructor has nothing here to write
     * to.
     */
    public Object preferences;

    public PreferenceUpdateContinuation(PrefKey key, PreferenceWriter preferenceWriter, Object value, Resumable completion) {
        super(2, completion);
        this.value = value;
        this.key = key;
        this.callback = preferenceWriter;
    }

    @Override
    public Object invoke(Object input, Object completion) {
        return ((PreferenceUpdateContinuation) create((EditablePrefs) input, (Resumable) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object prefs, Resumable completion) {
        PreferenceUpdateContinuation preferenceUpdateContinuation = new PreferenceUpdateContinuation(
                this.key, this.callback, this.value, completion);
        preferenceUpdateContinuation.preferences = prefs;
        return preferenceUpdateContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        EditablePrefs prefs = (EditablePrefs) this.preferences;
        PrefKey prefKey = this.key;
        Object newValue = this.value;
        if (newValue != null) {
            // Throws NullPointerException if prefs is null, before the key check runs.
            prefs.getClass();
            Intrinsics.checkNotNullParameter(prefKey, "key");
            prefs.setValue(prefKey, newValue);
        } else {
            prefs.getClass();
            Intrinsics.checkNotNullParameter(prefKey, "key");
            // The key is removed straight from entries instead of going through setValue, so the
            // prefs must first be made mutable.
            prefs.ensureMutable();
            prefs.entries.remove(prefKey);
        }
        // Runs after both the write and the removal, so either change is passed to the writer.
        PreferenceWriter.applyPreferences(this.callback, prefs);
        return UnitValue.INSTANCE;
    }
}
