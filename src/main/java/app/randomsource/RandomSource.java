/*
 * Abstract supplier; each subclass decides which Random instance getRandom returns.
 */
package app.randomsource;

import java.util.Random;

/**
 * Where the random numbers come from (app.random.ThreadLocalRandomProvider).
 */
public abstract class RandomSource {
    public abstract Random getRandom();
}
