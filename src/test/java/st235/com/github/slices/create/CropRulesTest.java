/*
 * Checks the crop rules of the create screen without opening any activity. A TransformMatrix
 * fitted to a side is panned far past its limits and must stop where the picture still covers that
 * side. A HorizontalCropTool must keep its split a tenth of the size away from each edge.
 * SliceMode must give a mode for the horizontal direction and throw for a diagonal one.
 */
package st235.com.github.slices.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.createslice.SliceMode;
import app.crop.gesture.HorizontalCropTool;
import app.crop.gesture.TransformMatrix;

import org.junit.Test;

import st235.com.github.slices.AppTestCase;
import st235.com.github.uicore.components.slice.SliceView;

public class CropRulesTest extends AppTestCase {

    @Test
    public void aPanKeepsThePictureCoveringItsSide() {
        TransformMatrix transform = new TransformMatrix();
        // A 600 by 400 picture is fitted to a 300 by 100 side. The pan below pushes x far left,
        // where it stops at -600, and y far down, where it stops at 0 with the top edge on the
        // limit.
        transform.fitToRect(new Rect(0, 0, 600, 400), new Rect(0, 0, 300, 100));
        transform.limitRect.set(0, 0, 600, 400);
        float[] values = new float[9];
        transform.translate(-5000, 5000).getValues(values);
        assertEquals(-600, values[Matrix.MTRANS_X], 0);
        assertEquals(0, values[Matrix.MTRANS_Y], 0);
    }

    @Test
    public void theSplitStaysWithinATenthOfEitherEdge() {
        HorizontalCropTool tool = new HorizontalCropTool(null);
        tool.setSize(1000, 500);
        long now = SystemClock.uptimeMillis();
        // The width is 1000, so a tenth is 100. A drag to x = 20 is raised to 100, while x = 300
        // lies inside the allowed range and is kept.
        tool.onResize(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 250, 0));
        assertEquals(100, tool.getSplitPosition(), 0.01);
        tool.onResize(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 250, 0));
        assertEquals(300, tool.getSplitPosition(), 0.01);
    }

    @Test
    public void onlyTheTwoStraightDirectionsHaveAMode() {
        assertEquals(SliceView.Direction.HORIZONTAL, SliceMode.findByType(SliceView.Direction.HORIZONTAL).type);
        try {
            SliceMode.findByType(SliceView.Direction.LTRBDIAGONAL);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Should contain mode: LTRBDIAGONAL", expected.getMessage());
        }
    }
}
