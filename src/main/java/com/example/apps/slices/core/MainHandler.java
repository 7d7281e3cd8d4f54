/*
 * Holds a Handler bound to the main looper, so work posted from any thread runs on the main
 * thread.
 */
package com.example.apps.slices.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainHandler {

    public final Handler handler = new Handler(Looper.getMainLooper());
}
