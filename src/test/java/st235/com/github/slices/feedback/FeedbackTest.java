/*
 * Checks the feedback screen reached from Settings: choosing a mark and sending it as mail. The
 * setup opens Settings from the feed, clicks row 7, and builds FeedbackActivity from the intent
 * that click started. It then waits for the five marks. A mark counts as selected when its mark
 * view has a background.
 */
package st235.com.github.slices.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackMark;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feedback.FeedbackActivity;
import st235.com.github.slices.settings.SettingsTest;
import st235.com.github.slices.presentation.settings.SettingsActivity;

public class FeedbackTest extends AppTestCase {
    private FeedbackActivity activity;
    private RecyclerView marks;

    @Before
    public void openThroughSettings() throws Exception {
        SettingsActivity settings = SettingsTest.openFromTheFeed();
        // Row 7 is the feedback row, which SettingsTest also checks.
        SettingsTest.click(settings.findViewById(R.id.settingsRecycler), 7);
        // The started intent is passed to buildActivity, so the activity receives it as it would
        // in the app.
        activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        marks = activity.findViewById(R.id.activityFeedbackRecycler);
        waitFor(() -> marks.getAdapter().getItemCount() == 5);
    }

    private ImageView mark(int position) {
        return marks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.feedbackItemMark);
    }

    @Test
    public void tappingAMarkSelectsItAndSendMailsItWithTheText() throws Exception {
        // At start only the last mark, position 4, has a background, so it is the selected one.
        assertNotNull(mark(4).getBackground());
        for (int i = 0; i < 4; i++) {
            assertNull(mark(i).getBackground());
        }
        marks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Selecting mark 0 moves the background from position 4 to position 0; the adapter update
        // is asynchronous, so the test polls for it.
        waitFor(() -> mark(0).getBackground() != null && mark(4).getBackground() == null);

        ((EditText) activity.findViewById(R.id.activityFeedbackImprove)).setText("More modes, please");
        activity.findViewById(R.id.activityFeedbackSend).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is formatted with FeedbackMark.all.get(0).mark, the mark at the tapped
        // position, and the typed text becomes the body.
        assertEquals(activity.getString(R.string.app_feedback_subject, FeedbackMark.all.get(0).mark), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More modes, please", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending the mail also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
