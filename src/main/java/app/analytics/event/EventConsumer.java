/*
 * Defines the analytics event model and the consumer contract. An Event carries a type, a name and
 * optional extras. Each consumer reports an EventType whose bit mask decides which events reach
 * it. Event and EventType compare by value, so two events with the same fields are equal.
 */
package app.analytics.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public interface EventConsumer {

  EventType getType();

  void send(Event event);

  /**
   * The extras map is stored as given, not copied, so later changes to the caller's map show up in
   * the event.
   */
  final class Event {

    public final String eventName;
    public final Map<String, Object> extras;
    public final EventType type;

    /**
     * A null type or name throws through the Kotlin null check. Extras may be null, and
     * FirebaseEventConsumer then logs the event with no parameters.
     */
    public Event(EventType consumer, String str, Map<String, ?> map) {
      if (consumer == null) {
        Intrinsics.checkNotNullParameter(null, "consumer");
        throw null;
      } else if (str != null) {
        this.type = consumer;
        this.eventName = str;
        this.extras = (Map<String, Object>) map;
      } else {
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
      }
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof Event) {
          Event event = (Event) obj;
          if (!Intrinsics.areEqual(this.type, event.type)
              || !Intrinsics.areEqual((Object) this.eventName, (Object) event.eventName)
              || !Intrinsics.areEqual(this.extras, event.extras)) {
            return false;
          }
          return true;
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      EventType eventType = this.type;
      int i = 0;
      // Uses the usual 31-multiplier hash with nulls counted as zero. For example, mask 1, name
      // hash h and null extras give (31 + h) * 31.
      int hashCode = (eventType != null ? eventType.hashCode() : 0) * 31;
      String str = this.eventName;
      int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
      Map<String, Object> map = this.extras;
      if (map != null) {
        i = map.hashCode();
      }
      return hashCode2 + i;
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("Event(consumer=");
      builder.append(this.type);
      builder.append(", name=");
      builder.append(this.eventName);
      builder.append(", extras=");
      builder.append(this.extras);
      builder.append(")");
      return builder.toString();
    }
  }

  /**
   * A consumer gets an event only when the two masks share a set bit. NONE (0) therefore matches
   * nothing, and APP (1) matches any odd mask.
   */
  public final class EventType {

    public static final EventTypeMarker defaultMarker = new EventTypeMarker(null);
    public static final EventType APP = new EventType(1);
    public static final EventType NONE = new EventType(0);
    public final int mask;

    public EventType(int mask) {
      this.mask = mask;
    }

    public static final class EventTypeMarker {
      public EventTypeMarker(DefaultConstructorMarker marker) { }
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof EventType) {
          EventType eventType = (EventType) obj;
          if (this.mask != eventType.mask) {
            return false;
          }
          return true;
        }
        return false;
      }
      return true;
    }

    /**
     * Equal masks give equal hashes, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
      return this.mask;
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("Type(id=");
      builder.append(this.mask);
      builder.append(")");
      return builder.toString();
    }
  }
}
