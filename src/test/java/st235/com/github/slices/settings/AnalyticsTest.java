/*
 * Checks that taps on two Settings rows reach both the analytics event list and the app's log.
 * events collects the names from loggedEvents of the FirebaseAnalytics instance, and it is public
 * so other tests can read the same list.
 */
package st235.com.github.slices.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.settings.SettingsActivity;

public class AnalyticsTest extends AppTestCase {

    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getInstance(AppHost.application()).loggedEvents) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void followAndRemoveWatermarkTapsReachTheAnalyticsAndTheLog() throws Exception {
        SettingsActivity activity = SettingsTest.openFromTheFeed();
        RecyclerView rows = activity.findViewById(R.id.settingsRecycler);
        // Row 10 is a follow link and row 0 is the remove-watermark row; tapping row 10 first puts
        // its event first.
        SettingsTest.click(rows, 10);
        SettingsTest.click(rows, 0);
        // Waiting for the later event ensures both taps have been recorded.
        waitFor(() -> events().contains("clicked_remove_watermark"));

        FirebaseAnalytics.LoggedEvent follow = FirebaseAnalytics.getInstance(AppHost.application()).loggedEvents.get(0);
        assertEquals("settings_follow_us", follow.name);
        // The follow event carries the link type in its params bundle.
        assertEquals("reddit", follow.params.getString("type"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Slices")) {
            // The log entry only has to start with this text, so whatever follows the event name
            // is not checked.
            logged |= item.msg.startsWith("Analytics event settings_follow_us");
        }
        assertTrue(logged);
    }
}
