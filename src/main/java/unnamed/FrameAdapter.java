/*
 * Backs a grid with a list of asset paths, such as the one EditorUtils.setCategory fills, and
 * decodes each asset into a bitmap when ThumbnailAdapter.getView asks for its thumbnail. The
 * adapter keeps the list it was given, and a later setCategory builds a new list rather than
 * changing this one.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each asset of a category as a thumbnail.
 */
public class FrameAdapter extends ThumbnailAdapter {
    private final ArrayList<String> assetPaths;

    public FrameAdapter(ArrayList<String> assetPaths, Context context) {
        super(context);
        this.assetPaths = assetPaths;
    }

    public int getCount() {
        return assetPaths.size();
    }

    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    void showThumbnail(ImageView thumbnail, int position) {
        // try-with-resources closes the stream after decoding. If the open or the read fails, the
        // view keeps the image it had before.
        try (InputStream in = context.getAssets().open(assetPaths.get(position))) {
            thumbnail.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("FrameAdapter", "cannot read " + assetPaths.get(position), e);
        }
    }
}
