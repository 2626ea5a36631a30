package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * State shared by the editor's screens, and the helpers they load their assets and animations
 * with.
 */
public class EditorUtils {
    /** The "category/file" asset paths of the category that setCategory loaded last. */
    public static ArrayList<String> assetPaths = new ArrayList<>();
    /** The frame shown in the editor. */
    public static Bitmap currentBitmap;
    /** The last saved picture, for the share screen. */
    public static Bitmap capturedBitmap;
    /** Where the last saved picture was written. */
    public static String savedPath;
    /** The folder under external storage that pictures are saved in. */
    public static String folderName = "SavedPhotos";
    /** The frame that the editor opens with. */
    public static int defaultIndex;

    /**
     * Replaces assetPaths with a new list of the files in that assets folder. An unreadable folder
     * leaves the new list empty.
     */
    public static void setCategory(String category, Context context) {
        // A new list rather than clear(), so adapters still holding the old list keep their items.
        assetPaths = new ArrayList<>();
        try {
            // Each entry carries its category prefix, e.g. "frame" and "a.png" give "frame/a.png",
            // which AssetManager.open takes as it is.
            for (String file : context.getAssets().list(category)) {
                assetPaths.add(category + "/" + file);
            }
        } catch (IOException e) {
            // A failed listing is only logged. assetPaths stays empty, so grids built on it show
            // no items.
            Log.e("EditorUtils", "cannot list assets of " + category, e);
        }
    }

    /**
     * Reads the font from the assets root on every call; nothing is cached.
     */
    public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font1.ttf");
    }

    /**
     * Loads the platform animation on each call, so each caller gets its own Animation object.
     */
    public static Animation fadeInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
    }

    public static Animation fadeOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    public static Animation slideInAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
    }

    public static Animation slideOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
    }
}
