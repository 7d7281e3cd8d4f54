/*
 * Test helpers that read an activity's window. capture draws the decor view into a bitmap of its
 * current size and saves it as a PNG. texts walks the view tree depth first and gathers the text
 * of the visible TextViews.
 */
package st235.com.github.slices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Renders an activity's window to a PNG and collects the texts shown on it. */
final class Screenshots {
    private Screenshots() {}

    static void capture(Activity activity, File png) throws IOException {
        // Idling first runs pending main-thread work, so the view has its final size and content
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The root must already be laid out, because createBitmap throws on a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the output directory if it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of every shown TextView below view, in layout order. */
    static void texts(View view, List<String> into) {
        // A hidden or gone view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the list holds only text that can be read on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), into);
            }
        }
    }
}
