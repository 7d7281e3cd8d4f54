/*
 * Sends one event to a set of consumers, passing it only to those whose type mask shares a bit
 * with the event's type. The dispatcher's own type is NONE, so a dispatcher placed inside another
 * dispatcher never receives events.
 */
package app.analytics.event;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class EventDispatcher implements EventConsumer {

  public final Set<EventConsumer> consumers;
  public final EventType type;

  public EventDispatcher(Set<? extends EventConsumer> consumers) {
    if (consumers == null) {
      Intrinsics.checkNotNullParameter(null, "consumers");
      throw null;
    }
    this.consumers = (Set<EventConsumer>) consumers;
    this.type = EventType.NONE;
  }

  @Override public void send(Event event) {
    // Forward only to consumers whose type mask overlaps the event's
    for (EventConsumer next : consumers) {
      EventType type = next.getType();
      EventType type2 = event.type;
      // The check runs once per consumer, so with an empty set the event is never inspected.
      if (type2 == null) {
        Intrinsics.checkNotNullParameter(null, "other");
        throw null;
      } else if (!((type.mask & type2.mask) == 0)) {
        next.send(event);
      }
    }
  }

  @Override public EventType getType() {
    return type;
  }
}
