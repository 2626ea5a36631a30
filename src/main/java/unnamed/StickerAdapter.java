package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker grid: the same thumbnails and highlight as the frame grid.
 */
public class StickerAdapter extends FrameAdapter {

    /**
     * Adds nothing: the same list reference, thumbnails and highlight as FrameAdapter.
     */
    public StickerAdapter(ArrayList<String> assetPaths, Context context) {
        super(assetPaths, context);
    }
}
