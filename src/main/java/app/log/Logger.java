/*
 * Keeps a process-wide list of log sinks ("trees") and fans each log call out to all of them.
 * plant() adds a tree to a locked list and then publishes a fresh array snapshot in a volatile
 * field. broadcastTree reads that snapshot without locking and forwards each call to every planted
 * tree. Each Tree turns a call into one finished string in prepareAndLog (tag, formatting, stack
 * trace) and hands it to its own logLine.
 */
package app.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Logger {
    /**
     * Initial value of forest, so broadcasting before any plant() loops over nothing.
     */
    public static final Tree[] NO_TREES = new Tree[0];
    /**
     * Source of truth for planted trees; it is only changed inside synchronized (treeList).
     */
    public static final List<Tree> treeList = new ArrayList<>();
    /**
     * Replaced as a whole array and never changed in place, so readers can walk it without holding
     * the lock.
     */
    public static volatile Tree[] forest = NO_TREES;

    /**
     * Planting the same tree twice adds it twice, so it then receives every message twice.
     */
    public static void plant(Tree tree) {
        // broadcastTree walks forest, so planting it would make each call loop back into itself
        // without end.
        if (tree == broadcastTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (treeList) {
            treeList.add(tree);
            // A new array on every plant means a loop already walking the old snapshot never sees
            // the list change under it.
            forest = treeList.toArray(new Tree[treeList.size()]);
        }
    }

    /**
     * All five public log methods are overridden to forward, so prepareAndLog never runs here;
     * logLine only throws if someone calls it directly.
     */
    public static final Tree broadcastTree = new Tree() {
        @Override
        public void logLine(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }

        @Override
        public void i(String message, Object... args) {
            // Reading the volatile field once gives the loop one consistent snapshot even if
            // plant() runs at the same time.
            Tree[] forest = Logger.forest;
            for (Tree tree : forest) {
                tree.i(message, args);
            }
        }

        @Override
        public void e(Throwable t, String message, Object... args) {
            Tree[] forest = Logger.forest;
            for (Tree tree : forest) {
                tree.e(t, message, args);
            }
        }

        @Override
        public void e(String message, Object... args) {
            Tree[] forest = Logger.forest;
            for (Tree tree : forest) {
                tree.e(message, args);
            }
        }

        @Override
        public void d(String message, Object... args) {
            Tree[] trees = Logger.forest;
            for (Tree tree : trees) {
                tree.d(message, args);
            }
        }

        @Override
        public void w(String message, Object... args) {
            Tree[] trees = Logger.forest;
            for (Tree tree : trees) {
                tree.w(message, args);
            }
        }
    };

    public abstract static class Tree {
        /**
         * A tag stored here applies only to the next message prepared on the same thread, because
         * popTag clears it.
         */
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /**
         * Writes a prepared log message to its destination.
         */
        public abstract void logLine(int priority, String tag, String message, Throwable throwable);

        /**
         * Example: message "x=%d", args {5}, throwable t gives "x=5\n" followed by t's trace. An
         * empty or null message with no throwable logs nothing, but the tag has still been
         * consumed.
         */
        public final void prepareAndLog(int priority, Throwable throwable, String message, Object... args) {
            String tag = popTag();

            if (message != null && message.length() == 0) {
                message = null;
            }

            if (message == null) {
                if (throwable == null) return;
                message = getStackTraceString(throwable);
            } else {
                if (args != null && args.length > 0) {
                    // Formatting happens only when args are present, so a message containing %
                    // with no args passes through unchanged.
                    message = String.format(message, args);
                }
                if (throwable != null) {
                    message += "\n" + getStackTraceString(throwable);
                }
            }

            logLine(priority, tag, message, throwable);
        }

        /**
         * Returns the thread's pending tag, or null, and clears it so it is used once.
         */
        public String popTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        /**
         * Log a debug message with optional format args.
         */
        public void d(String message, Object... args) {
            prepareAndLog(Log.DEBUG, null, message, args);
        }



        /**
         * Log an error with an exception and an optional message with format args.
         */
        public void e(Throwable t, String message, Object... args) {
            prepareAndLog(Log.ERROR, t, message, args);
        }

        /**
         * Log an error message with optional format args.
         */
        public void e(String message, Object... args) {
            prepareAndLog(Log.ERROR, null, message, args);
        }

        public void i(String message, Object... args) {
            prepareAndLog(Log.INFO, null, message, args);
        }

        /**
         * Log a warning message with optional format args.
         */
        public void w(String message, Object... args) {
            prepareAndLog(Log.WARN, null, message, args);
        }

        /**
         * The writer is flushed before reading, because auto-flush is off and the text could
         * otherwise still be buffered.
         */
        public final String getStackTraceString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
    }
}
