package zennotec.fprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Opens the editor as the app does, from the launcher, and answers its photo picker. */
final class EditorStart {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private EditorStart() {
    }

    /** Opens FrameList, taps its first frame and opens the editor that it starts. */
    static Edit_Image openEditor() {
        // setup() runs create, start and resume, so the grid has its adapter and children before
        // the tap.
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        ViewGroup content = frameList.findViewById(android.R.id.content);
        ((GridView) content.getChildAt(0)).performItemClick(null, 0, 0);
        // The start is only recorded, not run, so the editor is built from that same intent with
        // its extras.
        Intent started = shadowOf(frameList).getNextStartedActivity();
        return Robolectric.buildActivity(Edit_Image.class, started).setup().get();
    }

    /** A 40x30 red PNG that the gallery serves, as its picker answers it. */
    static Uri pictureUri(Activity activity) {
        // Red fills the whole picture, so a pixel that is red later can come only from it or from
        // other red drawing.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://gallery/picture/7");
        // The supplier makes a new stream on each call, so the picture can be opened more than
        // once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Taps Gallery and answers the picker with the given result and picture. */
    static void answerPicker(Edit_Image editor, int resultCode, Uri picture) {
        editor.findViewById(R.id.gellery).performClick();
        ShadowActivity shadow = shadowOf(editor);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The result must carry the pick intent that was started, so it reaches the editor with
        // that request code.
        shadow.receiveResult(pick, resultCode, new Intent().setData(picture));
    }

    /** Opens the editor and picks a picture in it. */
    static Edit_Image openEditorWithPhoto() {
        Edit_Image editor = openEditor();
        answerPicker(editor, Activity.RESULT_OK, pictureUri(editor));
        return editor;
    }
}
