/*
 * Tests the Settings screen: its fourteen rows, what each row starts, a row update that changes
 * only the title, and the up button. openFromTheFeed, title and click are shared with other test
 * classes. openFromTheFeed opens Settings the way the app does and waits for every row, while
 * title and click scroll a position into view and idle before finding its holder. started pops the
 * next started intent and unwraps a chooser, so share rows and plain link rows are checked the
 * same way.
 */
package st235.com.github.slices.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.settings.SettingsItemDelegate;

import com.example.apps.ui.recycler.adapters.SettingsAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.slices.presentation.feedback.FeedbackActivity;
import st235.com.github.slices.presentation.settings.SettingsActivity;

public class SettingsTest extends AppTestCase {
    /**
     * openFromTheFeed waits for this count, and the last position, ROWS - 1, is the version
     * footer.
     */
    static final int ROWS = 14;

    private SettingsActivity activity;
    private RecyclerView rows;

    /** Opens Settings from the feed's menu and waits for its rows. */
    public static SettingsActivity openFromTheFeed() throws Exception {
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // Pressing the settings item on the feed queues the SettingsActivity intent, which is then
        // used to build the activity.
        feed.onOptionsItemSelected(new RoboMenuItem(R.id.createSliceMenuSettings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get();
        RecyclerView rows = settings.findViewById(R.id.settingsRecycler);
        waitFor(() -> rows.getAdapter().getItemCount() == ROWS);
        return settings;
    }

    static TextView title(RecyclerView rows, int position) {
        // A RecyclerView only has holders for laid-out positions, so the row is scrolled to and
        // the looper idled before the lookup.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.settingsItemTitle);
    }

    public static void click(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Before
    public void open() throws Exception {
        activity = openFromTheFeed();
        rows = activity.findViewById(R.id.settingsRecycler);
    }

    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Share rows wrap their intent in a chooser; returning the inner intent lets the test read
        // the same fields either way.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void everyRowHeaderAndTheFooterWithTheVersionShow() {
        assertEquals(activity.getString(R.string.settings_buy_remove_watermark_title), title(rows, 0).getText().toString());
        // Position 2 is a section header, not an item row, so its item view is the text view
        // itself.
        assertEquals(activity.getString(R.string.settings_documents), ((TextView) headerAt(2)).getText().toString());
        assertEquals(activity.getString(R.string.settings_items_follow_us_facebook), title(rows, 12).getText().toString());
        // The footer joins the app name and its version.
        assertEquals("Slices 1.0", ((TextView) headerAt(ROWS - 1)).getText().toString());
    }

    private Object headerAt(int position) {
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachRowStartsWhatItNames() {
        click(rows, 3);
        assertEquals(Uri.parse(activity.getString(R.string.settings_privacy_policy_url)), started().getData());
        click(rows, 5);
        // The share text is formatted with the app name and the rate-us url.
        assertEquals(activity.getString(R.string.settings_items_share_app_text, "Slices", activity.getString(R.string.settings_rate_us_url)),
                started().getStringExtra(Intent.EXTRA_TEXT));
        click(rows, 6);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail row puts its address in a mailto: Uri rather than in extras.
        assertEquals("mailto:" + activity.getString(R.string.app_feedback_email), mail.getData().toString());
        click(rows, 7);
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
        click(rows, 8);
        assertEquals(Uri.parse(activity.getString(R.string.settings_rate_us_url)), started().getData());
        click(rows, 10);
        assertEquals(Uri.parse(activity.getString(R.string.settings_follow_reddit_url)), started().getData());
        click(rows, 11);
        assertEquals(Uri.parse(activity.getString(R.string.settings_follow_vk_url)), started().getData());
        click(rows, 12);
        assertEquals(Uri.parse(activity.getString(R.string.settings_follow_facebook_url)), started().getData());
    }

    @Test
    public void aRowWhoseTitleAloneChangesKeepsItsDescription() {
        SettingsAdapter adapter = new SettingsAdapter(); // out of reach of the presenter's updates
        // The delegate's click handler only returns Unit, because this test checks binding alone.
        adapter.delegates.add(new SettingsItemDelegate(item -> kotlin.Unit.INSTANCE));
        rows.setAdapter(adapter);
        adapter.submitItems(List.of(new SettingsItemDelegate.Model("row", R.drawable.ic_watermark, "Before", "Same", true)));
        idle();
        // The second model keeps the id "row" and the description "Same" and changes only the
        // title.
        adapter.submitItems(List.of(new SettingsItemDelegate.Model("row", R.drawable.ic_watermark, "After", "Same", true)));
        idle();
        assertEquals("After", title(rows, 0).getText().toString());
        // The description view must still be visible after the title-only change.
        assertTrue(shown(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.settingsItemDescription)));
    }

    @Test
    public void upClosesSettings() {
        // Up is handled and finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
