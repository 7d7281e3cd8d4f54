/*
 * Covers the feed activity's start and navigation: the first fragment, the create button, the
 * toolbar's settings entry, and the up button leaving the album and then the activity. Other tests
 * build an ImageToolbar from an attribute set, walk every definition in the dependency graph, and
 * check that the container refuses a second start in the same process. Menu presses are made by
 * calling onOptionsItemSelected directly with a RoboMenuItem. Started activities are read back one
 * at a time from the shadow's queue.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.feed.FeedScreenState;
import app.feed.album.AlbumFragment;
import app.feed.common.FeedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.presentation.feed.FeedActivity;
import st235.com.github.slices.presentation.settings.SettingsActivity;
import st235.com.github.slices.presentation.createslice.CreateSliceActivity;
import st235.com.github.uicore.components.ImageToolbar;

public class FeedStartTest extends AppTestCase {

    @Test
    public void startOpensTheFeedWithItsToolbarMenuAndCreateButton() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof FeedFragment);
        assertTrue(shown(activity.findViewById(R.id.createButton)));
        // The settings entry is looked up on the toolbar's menu, so the menu must be inflated by
        // the end of setup().
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.createSliceMenuSettings));

        activity.findViewById(R.id.createButton).performClick();
        // getNextStartedActivity pops the queue, so each start is checked right after the action
        // that caused it.
        assertEquals(CreateSliceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.createSliceMenuSettings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aToolbarWithATitleInItsLayoutInflates() {
        android.util.AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.it_icon, "@drawable/ic_logo").addAttribute(R.attr.title, "Slices").build();
        ImageToolbar toolbar = new ImageToolbar(new ContextThemeWrapper(AppHost.application(), R.style.AppTheme), attributes);
        assertNotNull(toolbar.iconView);
    }

    @Test
    public void everyDefinitionOfTheGraphResolves() {
        j.b.b.o.a_2 root = d.d.a.b.a0.d_2.a(AppHost.application()).b;
        assertEquals(36, root.a.a.size());
        for (j.b.b.g.a_2<?> definition : root.a.a) {
            // The definition's toString is the failure message, so a failing entry names itself.
            assertNotNull(definition.toString(), root.a(definition.f, null, null));
        }
    }

    @Test
    public void upLeavesADetailScreenAndShowsTheCreateButtonAgain() {
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        idle();
        // Switches the screen state directly instead of clicking, moving to the local album with a
        // null payload.
        resolve(FeedScreenState.class).updateScreen(FeedScreenState.FeedScreenSection.LOCAL_ALBUM, null);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AlbumFragment);
        // The create button is hidden while the album is shown.
        assertFalse(shown(activity.findViewById(R.id.createButton)));

        MenuItem up = new RoboMenuItem(android.R.id.home);
        // On the album, up is handled (returns true) and brings back the feed with the create
        // button visible again.
        assertTrue(activity.onOptionsItemSelected(up));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof FeedFragment);
        assertTrue(shown(activity.findViewById(R.id.createButton)));

        // A second up, pressed on the feed itself, finishes the activity.
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theContainerStartsOncePerProcess() {
        try {
            // The container has already been started for this process, so calling onCreate again
            // must throw; PurchaseTest calls AppHost.resetContainer before doing the same.
            AppHost.application().onCreate();
            org.junit.Assert.fail();
        } catch (Exception expected) {
            assertEquals("A Koin Application has already been started", expected.getMessage());
        }
    }
}
