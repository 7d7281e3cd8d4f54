/*
 * Wraps a task in a Runnable whose run calls the task's a(), so it can be posted to a Handler.
 */
package com.example.apps.slices.core;

import g.o.b.a_2;

/**
 * Runs the wrapped task when the main thread takes it.
 */
public final class MainThreadTask implements Runnable {

    public final a_2<?> task;

    public MainThreadTask(a_2<?> task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.a();
    }
}
