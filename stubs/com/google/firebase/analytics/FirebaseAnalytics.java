package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.Logger;

/**
 * Stand-in for Firebase Analytics, which is not served here: one instance per application, which
 * records each event it is given, in order, and writes it to the app's log.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final Context context;
    public final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Firebase checks the event name and sends the event to its servers, but this stub checks
        // nothing. It only records the event and writes it to the log.
        loggedEvents.add(new LoggedEvent(name, params));
        Logger.broadcastTree.i("Analytics event %s %s", name, params);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
