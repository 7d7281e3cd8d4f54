/*
 * Unit checks for two list rules: how an album item reports a change payload against an older
 * item, and how a FeedItem built with a mask fills in defaults.
 */
package st235.com.github.slices.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import app.feed.FeedItem;
import app.feed.common.SliceItemDelegate;

import org.junit.Test;

import st235.com.github.slices.AppTestCase;

public class ListRulesTest extends AppTestCase {

    private static final Uri A = Uri.parse("content://media/external/images/media/1");
    private static final Uri B = Uri.parse("content://media/external/images/media/2");

    @Test
    public void aNewPictureUnderTheSameIdIsAPayloadAndTheSameOneIsNone() {
        SliceItemDelegate.AlbumItem old = new SliceItemDelegate.AlbumItem("item_0", A);
        // Same id with a new picture: the payload carries the new Uri B.
        assertEquals(new SliceItemDelegate.Payload(B), new SliceItemDelegate.AlbumItem("item_0", B).getChangePayload(old));
        // A different id with the same picture still yields a Payload object, but its uri is null.
        assertNull(((SliceItemDelegate.Payload) new SliceItemDelegate.AlbumItem("item_1", A).getChangePayload(old)).uri);
    }

    @Test
    public void aFeedItemTakesTheDefaultsItsMaskNames() {
        // The mask 2 | 8 = 10 sets bits 1 and 3. The equal item shows the values at those
        // positions, true and "body", replaced by false and null, while the other values stay.
        FeedItem item = new FeedItem(A, true, "title", "body", "3", 2 | 8);
        assertEquals(new FeedItem(A, false, "title", null, "3"), item);
    }
}
