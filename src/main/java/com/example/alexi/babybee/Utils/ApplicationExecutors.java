/*
 * getInstance builds the single instance lazily inside LOCK, so threads racing on the first call
 * all share one object and so one worker thread. Tasks handed to diskIO run one at a time, in the
 * order they were submitted.
 */
package com.example.alexi.babybee.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors; diskIO runs the repository's writes one after another, off the main thread.
 */
public class ApplicationExecutors {
    private static final Object LOCK = new Object();
    private static ApplicationExecutors instance;
    private final Executor diskIO;

    private ApplicationExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static ApplicationExecutors getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ApplicationExecutors(Executors.newSingleThreadExecutor());
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
