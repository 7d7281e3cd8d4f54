/*
 * Logs events to Firebase Analytics after turning their extras into a Bundle. The constructor gets
 * the analytics instance once from the context. send converts each extra according to its runtime
 * type, then logs the event under its name.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class FirebaseEventConsumer implements EventConsumer {

  public final FirebaseAnalytics firebase;
  public final EventType type;

  public FirebaseEventConsumer(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
    Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(context)");
    this.firebase = instance;
    // With mask APP, a dispatcher forwards to this consumer only events whose mask has bit 1 set.
    this.type = EventType.APP;
  }

  @Override public void send(Event event) {
    // The bundle stays null when extras is null, so the event is logged without parameters.
    Bundle bundle = null;
    if (event.extras != null) {
      bundle = new Bundle();
      for (Map.Entry<String, Object> entry : event.extras.entrySet()) {
        String str = entry.getKey();
        Object value = entry.getValue();
        // Boolean, Integer, Float and Double keep their own bundle types. Any other type, Long
        // included, goes to the string branch below.
        if (value instanceof Boolean) {
          bundle.putBoolean(str, (Boolean) value);
        } else if (value instanceof Integer) {
          bundle.putInt(str, (Integer) value);
        } else if (value instanceof Float) {
          bundle.putFloat(str, (Float) value);
        } else if (value instanceof Double) {
          bundle.putDouble(str, (Double) value);
        } else {
          // Strings pass through, and enum constants are sent by name, so SocialNetwork.VK becomes
          // "VK". Any other type throws IllegalArgumentException, and the event is not logged.
          if (value instanceof String) {
            value = (String) value;
          } else if (value instanceof Enum) {
            value = ((Enum<?>) value).name();
          } else {
            throw new IllegalArgumentException("value is unkown type " + value.getClass());
          }
          bundle.putString(str, (String) value);
        }
      }
    }
    String eventName = event.eventName;
    // Hand the event to the analytics SDK
    firebase.logEvent(eventName, bundle);
  }

  @Override public EventType getType() {
    return type;
  }
}
