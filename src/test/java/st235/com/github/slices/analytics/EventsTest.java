/*
 * Checks how analytics events are routed and logged. The dispatcher test sends one APP event
 * directly and again through a dispatcher that wraps the first. It expects the event to reach the
 * APP consumer exactly once and never the NONE consumer. The FirebaseEventConsumer tests read back
 * what FirebaseAnalytics recorded in loggedEvents: boolean, int, float, double and String extras
 * keep their types, an enum becomes its name, null extras give null params, and a Long extra is
 * refused.
 */
package st235.com.github.slices.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.analytics.event.EventConsumer;
import app.analytics.event.EventDispatcher;
import app.analytics.event.FirebaseEventConsumer;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;

public class EventsTest extends AppTestCase {

    /**
     * Records every event it receives and reports the type fixed at construction, so a test can
     * see which consumers a dispatcher chose.
     */
    private static final class Sink implements EventConsumer {
        final EventType type;
        final List<Event> received = new ArrayList<>();

        Sink(EventType type) {
            this.type = type;
        }

        @Override
        public EventType getType() {
            return type;
        }

        @Override
        public void send(Event event) {
            received.add(event);
        }
    }

    @Test
    public void theDispatcherForwardsOnlyToConsumersSharingABitOfTheType() {
        Sink app = new Sink(EventConsumer.EventType.APP);
        Sink none = new Sink(EventConsumer.EventType.NONE);
        // A HashSet has no order, so the test checks only who receives the event, not in what
        // order.
        EventDispatcher dispatcher = new EventDispatcher(new HashSet<>(Arrays.asList(app, none)));
        EventConsumer.Event event = new EventConsumer.Event(EventConsumer.EventType.APP, "create_slice", null);
        dispatcher.send(event);
        // The second send goes through a dispatcher whose only consumer is the first dispatcher.
        // The assertion below shows the event still reached app just once.
        new EventDispatcher(new HashSet<>(Arrays.asList(dispatcher))).send(event);
        assertEquals(Arrays.asList(event), app.received);
        assertTrue(none.received.isEmpty());
    }

    private enum Kind { VERTICAL }

    @Test
    public void extrasKeepTheirTypesAndEnumsTravelByName() {
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("shared", true);
        extras.put("count", 2);
        extras.put("ratio", 0.5f);
        extras.put("scale", 1.5);
        extras.put("type", "reddit");
        extras.put("mode", Kind.VERTICAL);
        new FirebaseEventConsumer(AppHost.application()).send(new EventConsumer.Event(EventConsumer.EventType.APP, "with_extras", extras));
        new FirebaseEventConsumer(AppHost.application()).send(new EventConsumer.Event(EventConsumer.EventType.APP, "without", null));

        // loggedEvents keeps send order, so index 0 is with_extras and index 1 is without.
        List<FirebaseAnalytics.LoggedEvent> logged = FirebaseAnalytics.getInstance(AppHost.application()).loggedEvents;
        Bundle params = logged.get(0).params;
        assertTrue(params.getBoolean("shared"));
        assertEquals(2, params.getInt("count"));
        assertEquals(0.5f, params.getFloat("ratio"), 0f);
        assertEquals(1.5, params.getDouble("scale"), 0);
        assertEquals("reddit", params.getString("type"));
        assertEquals("VERTICAL", params.getString("mode"));
        assertNull(logged.get(1).params);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anExtraOfAnotherTypeIsRefused() {
        Map<String, Object> extras = new LinkedHashMap<>();
        // The Long is the only extra, so the refusal comes from its type alone.
        extras.put("when", 5L);
        new FirebaseEventConsumer(AppHost.application()).send(new EventConsumer.Event(EventConsumer.EventType.APP, "bad", extras));
    }
}
