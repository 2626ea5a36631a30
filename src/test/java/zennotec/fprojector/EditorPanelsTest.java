/*
 * Drives Edit_Image under Robolectric through clicks, key events and activity results, and checks
 * the outcome through views, statics and shadows. ShadowToast gives the toasts, ShadowActivity the
 * started activities and ShadowDialog the dialogs. EditorStart opens the editor, with or without a
 * photo, and supplies the test picture's Uri and a helper that answers the gallery pick. Panels
 * are always checked as a set, so each panel assert also proves the other three are gone. Tab
 * highlights are compared as SRC_ATOP PorterDuff filters and text colours built from the same
 * colour resources.
 */
package zennotec.fprojector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import unnamed.EditorUtils;
import unnamed.EffectFilters;

/** The editor's tabs and panels, the frame tint and the back dialog, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {
    /**
     * The seven tabs, with their text labels below, that the layout-tap test expects back in
     * white.
     */
    private static final int[] TABS = { R.id.gellery, R.id.iv_frame, R.id.iv_sticker, R.id.iv_effect,
            R.id.iv_rgb, R.id.iv_text, R.id.save };
    private static final int[] LABELS = { R.id.tv_gallery, R.id.tv_frame, R.id.tv_sticker,
            R.id.tv_effect, R.id.tv_rgb, R.id.tv_text, R.id.tv_save };
    /**
     * The four panels assertOnlyPanelShown checks.
     */
    private static final int[] PANELS = { R.id.hsv_frame, R.id.hsv_sticker, R.id.hsv_effect, R.id.huebar };

    private static int color(Activity activity, int id) {
        return activity.getResources().getColor(id, null);
    }

    private static ColorFilter tabFilter(Activity activity, int colorId) {
        return new PorterDuffColorFilter(color(activity, colorId), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Passing 0, which no view id equals, asserts that every panel is GONE.
     */
    private static void assertOnlyPanelShown(Activity editor, int shownId) {
        for (int panel : PANELS) {
            assertEquals(panel == shownId ? View.VISIBLE : View.GONE,
                    editor.findViewById(panel).getVisibility());
        }
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads back the matrix of the view's filter. It throws ClassCastException if the filter is
     * another type, or NullPointerException if none is set.
     */
    private static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void toolsAreGatedUntilAPhotoIsPicked() {
        Edit_Image editor = EditorStart.openEditor();
        // Cleared first, so the last assert proves a blocked Save recorded no path, whatever an
        // earlier test left in the static.
        EditorUtils.savedPath = null;
        int[] gated = { R.id.iv_frame, R.id.iv_sticker, R.id.iv_effect, R.id.iv_rgb, R.id.iv_text, R.id.save };
        for (int tab : gated) {
            editor.findViewById(tab).performClick();
            assertEquals("Please Select Gallery Image First.", ShadowToast.getTextOfLatestToast());
        }
        // The count proves each of the six taps gave exactly one toast, beyond the last text
        // matching.
        assertEquals(gated.length, ShadowToast.shownToastCount());
        assertOnlyPanelShown(editor, 0);
        // No tab may start an activity before a photo is picked.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(EditorUtils.savedPath);
    }

    @Test
    public void galleryPickShowsThePhotoTwiceAndUnlocksTheTools() throws Exception {
        Edit_Image editor = EditorStart.openEditor();
        editor.findViewById(R.id.gellery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The result below is delivered with this same request code.
        assertEquals(101, pick.requestCode);

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(EditorStart.pictureUri(editor)));
        for (int id : new int[] { R.id.ic_gal_image, R.id.ic_gal_face }) {
            Drawable photo = ((ImageView) editor.findViewById(id)).getDrawable();
            // The 40 by 30 size shows that the decoded test picture, not the placeholder, reached
            // both the photo view and the face view.
            assertEquals(40, photo.getIntrinsicWidth());
            assertEquals(30, photo.getIntrinsicHeight());
        }
        editor.findViewById(R.id.iv_frame).performClick();
        // No toast at all, so the tool gate is open once the pick has succeeded.
        assertNull(ShadowToast.getLatestToast());
        assertOnlyPanelShown(editor, R.id.hsv_frame);
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        Edit_Image editor = EditorStart.openEditor();
        ImageView photo = editor.findViewById(R.id.ic_gal_image);
        Drawable placeholder = photo.getDrawable();
        // The cancelled result still carries a picture Uri, so only the result code can keep the
        // editor unchanged.
        EditorStart.answerPicker(editor, Activity.RESULT_CANCELED, EditorStart.pictureUri(editor));
        // assertSame proves the drawable was not even replaced by an equal one.
        assertSame(placeholder, photo.getDrawable());
        editor.findViewById(R.id.iv_frame).performClick();
        assertEquals("Please Select Gallery Image First.", ShadowToast.getTextOfLatestToast());
        assertOnlyPanelShown(editor, 0);
    }

    @Test
    public void frameTabListsTheFramesAndTappingOneShowsIt() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        // The effect panel is opened first, so the frame tab must also close it.
        editor.findViewById(R.id.iv_effect).performClick();
        editor.findViewById(R.id.iv_frame).performClick();
        assertOnlyPanelShown(editor, R.id.hsv_frame);
        assertEquals(tabFilter(editor, R.color.custome_main),
                ((ImageView) editor.findViewById(R.id.iv_frame)).getColorFilter());
        assertEquals(color(editor, R.color.custome_main),
                ((TextView) editor.findViewById(R.id.tv_frame)).getCurrentTextColor());
        GridView frames = editor.findViewById(R.id.hsv_frame);
        String[] assets = editor.getAssets().list("frame");
        assertEquals(assets.length, frames.getAdapter().getCount());

        // Picks position 2 rather than 0, so showing the first frame whatever was tapped would
        // fail. This needs at least three frame assets, and list must return the same order each
        // call.
        frames.performItemClick(null, 2, 2);
        Bitmap expected;
        try (InputStream in = editor.getAssets().open("frame/" + assets[2])) {
            expected = BitmapFactory.decodeStream(in);
        }
        // sameAs compares pixels, so a fresh decode of the same asset matches.
        assertTrue(expected.sameAs(bitmapOf(editor.findViewById(R.id.selectedFrame))));
        View item = frames.getAdapter().getView(2, null, frames);
        // A fresh view from the adapter carries the highlight colour only if the editor selected
        // the tapped position.
        assertEquals(color(editor, R.color.custome_main), ((ColorDrawable) item.getBackground()).getColor());

        // A second tap on the open tab closes its panel.
        editor.findViewById(R.id.iv_frame).performClick();
        assertOnlyPanelShown(editor, 0);
    }

    @Test
    public void effectItemsApplyTheirOwnFilterToBothPhotos() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        editor.findViewById(R.id.iv_effect).performClick();
        assertOnlyPanelShown(editor, R.id.hsv_effect);
        GridView effects = editor.findViewById(R.id.hsv_effect);
        // 19 matches applyEffect0 to applyEffect18 in EffectFilters.
        assertEquals(19, effects.getAdapter().getCount());
        ImageView reference = new ImageView(editor);
        Set<String> seen = new HashSet<>();
        for (int n = 0; n < 19; n++) {
            effects.performItemClick(null, n, n);
            // Applies the same-numbered filter to a spare view by reflection, so grid position n
            // must map to applyEffect n.
            EffectFilters.class.getMethod("applyEffect" + n, ImageView.class).invoke(null, reference);
            float[] expected = matrixOf(reference);
            // A delta of 0 demands exact float equality, which holds because both sides come from
            // the same builder code.
            assertArrayEquals(expected, matrixOf(editor.findViewById(R.id.ic_gal_image)), 0f);
            assertArrayEquals(expected, matrixOf(editor.findViewById(R.id.ic_gal_face)), 0f);
            // Comparing the matrices as strings proves no two effects are identical, such as two
            // tints with equal scales.
            assertTrue("effect " + n + " repeats another", seen.add(java.util.Arrays.toString(expected)));
        }
    }

    @Test
    public void hueBarTintsTheFrame() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        editor.findViewById(R.id.iv_rgb).performClick();
        assertOnlyPanelShown(editor, R.id.huebar);
        ((SeekBar) editor.findViewById(R.id.huebar)).setProgress(30);
        ColorFilter tint = ((ImageView) editor.findViewById(R.id.selectedFrame)).getColorFilter();
        // Only the filter's mode is checked, not its colour, so this passes for any progress
        // value.
        assertEquals(PorterDuff.Mode.MULTIPLY, ((PorterDuffColorFilter) tint).getMode());
    }

    @Test
    public void tappingTheLayoutClosesEveryPanelAndClearsTheHighlights() throws Exception {
        Edit_Image editor = EditorStart.openEditorWithPhoto();
        editor.findViewById(R.id.iv_sticker).performClick();
        assertOnlyPanelShown(editor, R.id.hsv_sticker);
        // Tapping the main layout must close the open panel and reset every tab and label to
        // white.
        editor.findViewById(R.id.fl_Main).performClick();
        assertOnlyPanelShown(editor, 0);
        for (int tab : TABS) {
            assertEquals(tabFilter(editor, R.color.white), ((ImageView) editor.findViewById(tab)).getColorFilter());
        }
        for (int label : LABELS) {
            assertEquals(color(editor, R.color.white), ((TextView) editor.findViewById(label)).getCurrentTextColor());
        }
    }

    @Test
    public void backKeyAsksAndStayHereKeepsTheEditor() {
        Edit_Image editor = EditorStart.openEditor();
        // Both down and up are sent, because Activity acts on the back key when it is released.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are You Sure ? \nDiscard this Image !",
                ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        // With the network left as Robolectric sets it, the rate button is hidden and the ad view
        // shown; the next test clears the network.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adView).getVisibility());

        // btn_no only dismisses: the editor keeps running and starts nothing.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backButtonWithoutNetworkHidesTheAdAndGoBackReturnsToTheFrames() {
        Edit_Image editor = EditorStart.openEditor();
        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad view is expected hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        editor.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.adView).getVisibility());

        // btn_yes must start FrameList, finish the editor and dismiss the dialog.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals(FrameList.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
