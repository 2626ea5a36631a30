/*
 * Drives the editor screen through Robolectric with native graphics, so views draw real pixels.
 * Each test starts from EditorStart, which opens the editor from the frame list with a 40x30 red
 * picture already picked, then sends touch gestures, renders views into bitmaps to read single
 * pixels, and reads the private stickerViews list by reflection to check stacking order. Results
 * also come from static state: Edit_Image.selectedSticker, AddTextActivity.resultBitmap,
 * EditorUtils.savedPath and EditorUtils.capturedBitmap. The static save fields are read only after
 * saved() has tapped Save. Pixel checks lean on one layout rule: the selected sticker draws a red
 * mark 60 pixels left of and above its centre, and tapping there removes it.
 */
package zennotec.fprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import unnamed.EditorUtils;
import unnamed.StickerView;

/** Moving the photo, stickers, text stickers, save and share, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickersAndSaveTest {

    /** Sends a touch down, a move by (dx, dy) and an up to the view, in its own coordinates. */
    private static void drag(View view, float x, float y, float dx, float dy) {
        // All three events share one downTime, so the view handles them as a single gesture: down
        // at (x, y), then move and up at (x + dx, y + dy).
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs the work the touch handlers posted, so the asserts that follow see its effects.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A drag of zero length, so the down, move and up all land on one point.
     */
    private static void tap(View view, float x, float y) {
        drag(view, x, y, 0, 0);
    }

    private static Bitmap drawn(View view) {
        // The bitmap takes the view's laid-out size, so it must be called after layout;
        // Bitmap.createBitmap throws if the width or height is 0.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    private static int pixel(View view, int x, int y) {
        // Redraws the whole view on each call; x and y are in the view's own coordinates.
        return drawn(view).getPixel(x, y);
    }

    private static int whitePixels(Bitmap bitmap) {
        int white = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts exact, opaque Color.WHITE pixels only, so near-white edge pixels are not
                // counted; the text test compares two such counts.
                white += bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return white;
    }

    private static int assetColor(Activity activity, String path) throws Exception {
        try (InputStream in = activity.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Takes the asset's centre pixel; the tests compare it with the sticker view's centre
            // pixel, so they expect the sticker bitmap drawn centred in its view.
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /** Opens the sticker tab and taps the sticker at position; returns the view it added. */
    private static StickerView addSticker(Edit_Image editor, int position) {
        GridView stickers = editor.findViewById(R.id.hsv_sticker);
        // The tab button is clicked only while the grid is GONE, so a second call adds a sticker
        // without clicking the button again.
        if (stickers.getVisibility() == View.GONE) {
            editor.findViewById(R.id.iv_sticker).performClick();
        }
        stickers.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        ViewGroup layout = editor.findViewById(R.id.fl_Main);
        // The sticker just added is taken to be the last child of fl_Main, the one drawn on top.
        return (StickerView) layout.getChildAt(layout.getChildCount() - 1);
    }

    @SuppressWarnings("unchecked")
    private static List<View> stickerList(Edit_Image editor) throws Exception {
        // Reads the private field by name, so renaming stickerViews breaks these tests; its order
        // is checked as the stacking order.
        Field field = Edit_Image.class.getDeclaredField("stickerViews");
        field.setAccessible(true);
        return (List<View>) field.get(editor);
    }

    @Test
    public void draggingAPickedPhotoMovesIt() {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        // Both picked-photo views are checked the same way: a drag from (10, 10) by (25, -15)
        // should shift getX by +25 and getY by -15.
        for (int id : new int[] { R.id.ic_gal_image, R.id.ic_gal_face }) {
            View photo = editor.findViewById(id);
            float x = photo.getX();
            float y = photo.getY();
            drag(photo, 10, 10, 25, -15);
            assertEquals(x + 25, photo.getX(), 0.01f);
            assertEquals(y - 15, photo.getY(), 0.01f);
        }
    }

    @Test
    public void stickerTabAddsTheTappedStickerInEditMode() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        editor.findViewById(R.id.iv_sticker).performClick();
        String[] assets = editor.getAssets().list("sticker");
        // The grid shows one item for each file under assets/sticker.
        assertEquals(assets.length, ((GridView) editor.findViewById(R.id.hsv_sticker)).getAdapter().getCount());

        StickerView first = addSticker(editor, 0);
        int centerX = first.getWidth() / 2;
        int centerY = first.getHeight() / 2;
        assertEquals(assetColor(editor, "sticker/" + assets[0]), pixel(first, centerX, centerY));
        // The selected sticker shows its red mark at 60 left of and 60 above its centre.
        assertEquals(Color.RED, pixel(first, centerX - 60, centerY - 60));
        assertSame(first, Edit_Image.selectedSticker);

        StickerView second = addSticker(editor, 1);
        assertNotEquals(first, second);
        // The second sticker is checked at the first one's centre coordinates, so both views are
        // expected to have the same size.
        assertEquals(assetColor(editor, "sticker/" + assets[1]), pixel(second, centerX, centerY));
        assertEquals(Color.RED, pixel(second, centerX - 60, centerY - 60));
        // Once the second sticker is selected, the first no longer draws its red mark.
        assertNotEquals(Color.RED, pixel(first, centerX - 60, centerY - 60));
        assertSame(second, Edit_Image.selectedSticker);
    }

    @Test
    public void touchesOnStickersSelectMoveAndRemoveThemAndPassThroughElsewhere() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        FrameLayout layout = editor.findViewById(R.id.fl_Main);
        StickerView first = addSticker(editor, 0);
        StickerView second = addSticker(editor, 1);
        float centerX = layout.getWidth() / 2f;
        float centerY = layout.getHeight() / 2f;

        // The second sticker's bitmap, 120 wide, moves 80 to the right: the first one shows again.
        drag(layout, centerX, centerY, 80, 0);
        // The mark of the moved sticker is now at centre + 80 - 60 = centre + 20 across and centre
        // - 60 down.
        assertEquals(Color.RED, pixel(second, (int) centerX + 20, (int) centerY - 60));
        // The second bitmap, 120 wide and centred at centre + 80, spans centre + 20 to centre +
        // 140, so a tap at centre - 40 reaches only the first sticker.
        tap(layout, centerX - 40, centerY);
        assertSame(first, Edit_Image.selectedSticker);
        // Selecting a sticker raises it to the top child and moves it to the end of stickerViews.
        assertSame(first, layout.getChildAt(layout.getChildCount() - 1));
        assertSame(first, stickerList(editor).get(1));

        // Tapping the first sticker's red mark removes it from the layout and from the list.
        tap(layout, centerX - 60, centerY - 60);
        assertNull(first.getParent());
        assertEquals(List.of(second), stickerList(editor));

        assertEquals(View.VISIBLE, editor.findViewById(R.id.hsv_sticker).getVisibility());
        // A tap near the top edge, away from both stickers, hides the sticker grid but leaves the
        // remaining sticker in the layout.
        tap(layout, centerX + 20, 10);
        assertEquals(View.GONE, editor.findViewById(R.id.hsv_sticker).getVisibility());
        assertSame(layout, second.getParent());
    }

    @Test
    public void textTabAddsTheTypedTextAsASticker() {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        editor.findViewById(R.id.iv_text).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 102 is the one the editor uses for the text screen.
        assertEquals(102, request.requestCode);
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, request.intent).setup().get();
        // The text form's first child is the EditText and its second is the done button.
        ViewGroup form = (ViewGroup) ((ViewGroup) addText.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = (EditText) form.getChildAt(0);
        View done = form.getChildAt(1);

        done.performClick();
        // With empty text, done shows a toast and the screen stays open.
        assertEquals("Please type a text first.", ShadowToast.getTextOfLatestToast());
        assertFalse(addText.isFinishing());

        field.setText("Hi");
        done.performClick();
        assertTrue(addText.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        // The rendered text comes back through this static field, not through the result intent.
        Bitmap text = AddTextActivity.resultBitmap;
        int textPixels = whitePixels(text);
        assertTrue(textPixels > 0);

        // The result carries no data, so the editor has only the static bitmap to build the
        // sticker from.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ViewGroup layout = editor.findViewById(R.id.fl_Main);
        StickerView sticker = (StickerView) layout.getChildAt(layout.getChildCount() - 1);
        assertSame(sticker, Edit_Image.selectedSticker);
        // Out of edit mode, the white frame is gone and only the text is drawn in white.
        layout.performClick();
        assertEquals(textPixels, whitePixels(drawn(sticker)));
    }

    /** Types the text in AddTextActivity, as the text tab opens it; returns the sticker added. */
    private static StickerView addText(Edit_Image editor, String text) {
        editor.findViewById(R.id.iv_text).performClick();
        // The same flow as the test above, without its checks, so several text stickers can be
        // stacked.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, request.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) addText.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ViewGroup layout = editor.findViewById(R.id.fl_Main);
        return (StickerView) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void tappingALowerTextStickerBringsItToTheFront() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        FrameLayout layout = editor.findViewById(R.id.fl_Main);
        StickerView first = addText(editor, "Hi");
        StickerView second = addText(editor, "Yo");
        float centerX = layout.getWidth() / 2f;
        float centerY = layout.getHeight() / 2f;

        // The top sticker, "Yo", is dragged 100 right, so a tap at the old centre lands on "Hi"
        // underneath.
        drag(layout, centerX, centerY, 100, 0);
        tap(layout, centerX, centerY);
        assertSame(first, Edit_Image.selectedSticker);
        assertSame(first, layout.getChildAt(layout.getChildCount() - 1));
        // After the tap the list order matches the stacking order: the tapped sticker is last.
        assertEquals(List.of(second, first), stickerList(editor));
    }

    /** Opens the editor, picks a photo, adds a sticker and taps Save. */
    private static Edit_Image saved() {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        // The sticker added here is the selected one when Save is tapped.
        addSticker(editor, 0);
        editor.findViewById(R.id.save).performClick();
        return editor;
    }

    @Test
    public void saveWritesTheLayoutAsAJpegAndOpensSaveShare() throws Exception {
        Edit_Image editor = saved();
        View layout = editor.findViewById(R.id.fl_Main);
        StickerView sticker = Edit_Image.selectedSticker;
        // After saving, the sticker no longer draws its red mark.
        assertNotEquals(Color.RED, pixel(sticker, sticker.getWidth() / 2 - 60, sticker.getHeight() / 2 - 60));

        File folder = new File(Environment.getExternalStorageDirectory(), EditorUtils.folderName);
        File file = new File(EditorUtils.savedPath);
        assertEquals(folder.getAbsolutePath(), file.getParent());
        // The file name is Photo_, 8 digits, an underscore, 6 digits, then .jpeg.
        assertTrue(file.getName(), file.getName().matches("Photo_\\d{8}_\\d{6}\\.jpeg"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded: enough for the MIME type and the size, which must equal the
        // layout's size.
        options.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(layout.getWidth(), options.outWidth);
        assertEquals(layout.getHeight(), options.outHeight);

        // The first broadcast asks the media scanner to scan the file that was just saved.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        assertEquals(SaveShare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSaveStaysInTheEditor() throws Exception {
        // A file where the photo folder should be: the JPEG cannot be written.
        File folder = new File(Environment.getExternalStorageDirectory(), EditorUtils.folderName);
        // A plain file is created at the folder's path, so no directory can be made there.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        Edit_Image editor = saved();
        // The last screen started is still the gallery pick, not SaveShare.
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivity().getAction());
        assertEquals("Image Could Not Be Saved.", ShadowToast.getTextOfLatestToast());
        // A failed save sends no media-scan broadcast.
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void saveShareShowsThePictureAndSharesTheSavedFile() {
        Edit_Image editor = saved();
        SaveShare saveShare = Robolectric.buildActivity(SaveShare.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        // The SaveShare screen's first child is the share button and its second is the image.
        ViewGroup screen = (ViewGroup) ((ViewGroup) saveShare.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) screen.getChildAt(1)).getDrawable()).getBitmap();
        // SaveShare shows the very bitmap instance that EditorUtils.capturedBitmap holds.
        assertSame(EditorUtils.capturedBitmap, shown);

        screen.getChildAt(0).performClick();
        Intent chooser = shadowOf(saveShare).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The shared stream is a file Uri for the path that was saved.
        assertEquals(Uri.fromFile(new File(EditorUtils.savedPath)),
                share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }
}
