/*
 * Tests the repository that reads community slices from the wall API, calling its suspend
 * functions from Java through run. Posts come from a WallServer started on WALL_PORT, and
 * resetHost stops each test's server. The tests check paging, results after the server is gone,
 * lookups by image uri, a missing server and an error answer from the API.
 */
package st235.com.github.slices.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import app.data.CommunitySlicesRepository;
import app.data.model.CommunitySlice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import standins.WallServer;

public class CommunitySlicesRepositoryTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) throws Exception {
        // runBlocking on the IO dispatcher blocks this thread until the block ends and rethrows
        // what the block threw, so tests can catch IOException or NoSuchElementException directly.
        // The unchecked cast relies on the caller's T.
        return (T) BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    private static WallServer.Post textOnly(String text) {
        // This post has no photo bytes and a size of 0, so the repository must skip it.
        return new WallServer.Post(text, 1, null, 0, 0);
    }

    @Test
    public void pagesSkipPostsWithoutAPhotoAndEndAtTheWallsCount() throws Exception {
        List<WallServer.Post> posts = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Every fourth post starting at index 1 (1, 5 and 9) has text only, which leaves 9
            // posts with a photo out of 12.
            posts.add(i % 4 == 1 ? textOnly("words " + i) : AppHost.post("Title " + i + "\nBody " + i, i, AppHost.colour(i)));
        }
        wall = AppHost.startWall(posts);
        CommunitySlicesRepository repository = resolve(CommunitySlicesRepository.class);

        List<CommunitySlice> first = run((scope, c) -> repository.cachedOrLoad(c));
        // Entry 1 is post 2, because post 1 has no photo and is skipped.
        assertEquals(7, first.size());
        CommunitySlice slice = first.get(1);
        assertEquals("Title 2", slice.firstLine());
        assertEquals("Body 2", slice.bodyText());
        assertEquals("2", slice.getLikes());
        // A second cachedOrLoad gives an equal list.
        assertEquals(first, run((scope, c) -> repository.cachedOrLoad(c)));

        // loadNext brings the list to all 9 photo posts of the wall's 12.
        assertEquals(9, ((List<?>) run((scope, c) -> repository.loadNext(c))).size());
        wall.stop();
        wall = null;
        // With the server stopped, another loadNext still gives 9 and does not fail, because the
        // wall's count has already been reached.
        assertEquals(9, ((List<?>) run((scope, c) -> repository.loadNext(c))).size());
        assertEquals(slice, run((scope, c) -> repository.getByUri(slice.imageUri(), c)));
        try {
            run((scope, c) -> repository.getByUri(Uri.parse("http://localhost/photos/99.png"), c));
            fail();
        } catch (NoSuchElementException expected) {
            // only slices read so far are known
        }
    }

    @Test
    public void aWallWithoutConnectionFailsWithAnIoError() throws Exception {
        CommunitySlicesRepository repository = resolve(CommunitySlicesRepository.class);
        try {
            run((scope, c) -> repository.cachedOrLoad(c));
            fail();
        } catch (IOException expected) {
            // After the failed load, get returns an empty list instead of failing.
            assertTrue(((List<?>) run((scope, c) -> repository.get(c))).isEmpty());
        }
    }

    @Test
    public void anErrorAnswerOfTheApiGivesNoSlices() throws Exception {
        // The server is given an owner other than WALL_OWNER, and the test expects both calls
        // below to give empty lists.
        wall = new WallServer(AppHost.WALL_PORT, "another wall", Arrays.asList(AppHost.post("Text", 1, 0))).start();
        CommunitySlicesRepository repository = resolve(CommunitySlicesRepository.class);
        assertTrue(((List<?>) run((scope, c) -> repository.cachedOrLoad(c))).isEmpty());
        assertTrue(((List<?>) run((scope, c) -> repository.loadNext(c))).isEmpty());
    }

    @Test
    public void aTextWithoutALineBreakIsAllBody() {
        CommunitySlice slice = new CommunitySlice("one line", "http://localhost/1.png", "3");
        assertEquals("", slice.firstLine());
        assertEquals("one line", slice.bodyText());
    }
}
