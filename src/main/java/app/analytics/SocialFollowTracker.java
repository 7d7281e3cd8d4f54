/*
 * Records a "follow us" tap from settings as an analytics event. trackFollow puts the chosen
 * network's label into a one-entry extras map and sends an APP-typed event to the dispatcher,
 * which passes it on to consumers whose mask overlaps APP.
 */
package app.analytics;

import app.analytics.event.EventConsumer.Event;
import app.analytics.event.EventConsumer.EventType;
import app.analytics.event.EventDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class SocialFollowTracker {

  public final EventDispatcher consumer;

  public SocialFollowTracker(EventDispatcher composeConsumer) {
    if (composeConsumer == null) {
      Intrinsics.checkNotNullParameter(null, "composeConsumer");
      throw null;
    }
    this.consumer = composeConsumer;
  }

  /**
   * A null network fails with a NullPointerException when its label is read.
   */
  public final void trackFollow(SocialNetwork network) {
    this.consumer.send(new Event(EventType.APP, "settings_follow_us",
        Collections.singletonMap("type", network.label)));
  }

  public enum SocialNetwork {
    VK("vk"),
    REDDIT("reddit"),
    FACEBOOK("facebook");
    public final String label;

    private SocialNetwork(String label) {
      this.label = label;
    }
  }
}
