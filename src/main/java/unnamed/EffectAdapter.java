/*
 * Backs the effect grid with a list of EffectItem entries. The count and items come straight from
 * that list, and ThumbnailAdapter.getView calls showThumbnail to put each entry's drawable into a
 * new or recycled thumbnail.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each effect's drawable as a thumbnail.
 */
public class EffectAdapter extends ThumbnailAdapter {
    private final ArrayList<EffectItem> effectItems;

    public EffectAdapter(Context context, ArrayList<EffectItem> effectItems) {
        super(context);
        this.effectItems = effectItems;
    }

    public int getCount() {
        return effectItems.size();
    }

    public Object getItem(int position) {
        return effectItems.get(position);
    }

    void showThumbnail(ImageView thumbnail, int position) {
        thumbnail.setImageResource(effectItems.get(position).drawableId);
    }
}
