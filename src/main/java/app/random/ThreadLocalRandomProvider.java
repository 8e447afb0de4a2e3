package app.random;

import app.preconditions.Preconditions;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends app.randomsource.RandomSource {
    @Override
    public final Random getRandom() {
        // ThreadLocalRandom is bound to the calling thread, so don't share the returned instance.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkValueNotNull(current, "current()");
        return current;
    }
}
