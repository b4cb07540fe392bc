package com.elralor.disablerecipe.core.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Number helpers.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * A random int from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
