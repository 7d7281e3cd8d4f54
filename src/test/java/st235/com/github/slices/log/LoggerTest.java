/*
 * Checks the logger's tree: how messages are formatted, which ones are dropped, how a one-shot tag
 * applies, and that the broadcast tree refuses itself. Recorder keeps each line as priority, tag
 * and message joined by spaces, so results can be compared as plain strings.
 */
package st235.com.github.slices.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import st235.com.github.slices.AppTestCase;

public class LoggerTest extends AppTestCase {

    private static final class Recorder extends Logger.Tree {
        /**
         * One entry per logLine call, in call order.
         */
        final List<String> lines = new ArrayList<>();

        @Override
        public void logLine(int priority, String tag, String message, Throwable throwable) {
            lines.add(priority + " " + tag + " " + message);
        }
    }

    @Test
    public void messagesAreFormattedOnlyWithArgumentsAndEmptyOnesAreDropped() {
        Recorder tree = new Recorder();
        tree.d("x=%d", 5);
        // Without arguments the message is passed as is, so "100%" is not treated as a format
        // string.
        tree.i("100%");
        // The empty message here and the null one below are both dropped; the five lines asserted
        // later include neither.
        tree.w("");
        tree.e((String) null);
        // The explicit tag applies to the next line only, so "tagged" carries Once and "plain"
        // goes back to a null tag.
        tree.explicitTag.set("Once");
        tree.w("tagged");
        tree.w("plain");
        tree.e(new IllegalStateException("boom"), "failed %s", "here");
        assertEquals(Log.DEBUG + " null x=5", tree.lines.get(0));
        assertEquals(Log.INFO + " null 100%", tree.lines.get(1));
        assertEquals(Log.WARN + " Once tagged", tree.lines.get(2));
        assertEquals(Log.WARN + " null plain", tree.lines.get(3));
        // With a throwable, the line is the formatted message, then a newline, then the exception
        // text starting with its class name and message.
        assertTrue(tree.lines.get(4).startsWith(Log.ERROR + " null failed here\njava.lang.IllegalStateException: boom"));
        assertEquals(5, tree.lines.size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void theBroadcastTreeCannotBePlantedIntoItself() {
        // Planting broadcastTree into itself throws IllegalArgumentException.
        Logger.plant(Logger.broadcastTree);
    }
}
