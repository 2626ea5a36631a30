package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zennotec.fprojector.R;

/**
 * A grid of thumbnails, the selected one drawn on the highlight colour. Subclasses put each
 * item's picture into its thumbnail.
 */
abstract class ThumbnailAdapter extends BaseAdapter {
    final Context context;
    /**
     * -1 matches no position, since positions start at 0, so nothing is highlighted.
     */
    private int selected = -1;

    ThumbnailAdapter(Context context) {
        this.context = context;
    }

    /** Marks the item that the next draw highlights. */
    public void select(int position) {
        selected = position;
    }

    public long getItemId(int position) {
        return position;
    }

    abstract void showThumbnail(ImageView thumbnail, int position);

    public View getView(int position, View convertView, ViewGroup parent) {
        // Every property is set again below, so a recycled view keeps nothing from its old
        // position.
        ImageView thumbnail = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 60 by 60 in pixels, not dp. This matches the 60-pixel column width that FrameList gives
        // its grid.
        thumbnail.setLayoutParams(new AbsListView.LayoutParams(60, 60));
        thumbnail.setPadding(6, 6, 6, 6);
        thumbnail.setBackgroundColor(position == selected
                ? context.getResources().getColor(R.color.custome_main) : Color.TRANSPARENT);
        showThumbnail(thumbnail, position);
        return thumbnail;
    }
}
