/*
 * Checks the app's starting flow: FrameList shows one grid item for each file under assets/frame,
 * and tapping an item starts Edit_Image. The editor is built from exactly the intent FrameList
 * started, and its selectedFrame image is compared with the tapped asset decoded directly from
 * assets.
 */
package zennotec.fprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The start: the launcher lists the frames and opens the editor on the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    @Test
    public void tappingTheSecondFrameOpensTheEditorOnIt() throws Exception {
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        ViewGroup content = frameList.findViewById(android.R.id.content);
        GridView grid = (GridView) content.getChildAt(0);
        String[] assets = frameList.getAssets().list("frame");
        assertEquals(assets.length, grid.getAdapter().getCount());

        // Position 1 is the second entry of getAssets().list("frame"), which is the asset compared
        // below.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(frameList).getNextStartedActivity();
        assertEquals(Edit_Image.class.getName(), started.getComponent().getClassName());

        Edit_Image editor = Robolectric.buildActivity(Edit_Image.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.selectedFrame))
                .getDrawable()).getBitmap();
        Bitmap expected;
        try (InputStream in = editor.getAssets().open("frame/" + assets[1])) {
            expected = BitmapFactory.decodeStream(in);
        }
        // sameAs compares the two bitmaps' size, config and every pixel, so any scaling or
        // recolouring of the frame fails this check.
        assertTrue(expected.sameAs(shown));
    }
}
