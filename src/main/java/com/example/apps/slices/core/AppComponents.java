/*
 * Keeps one process-wide MainHandler, created when Companion is first loaded and reached through
 * the static companion instance.
 */
package com.example.apps.slices.core;

/**
 * App-wide components shared by the presenters.
 */
public final class AppComponents {

    public static final Companion companion = new Companion();

    public static final class Companion {

        public static final MainHandler mainHandler = new MainHandler();
    }
}
