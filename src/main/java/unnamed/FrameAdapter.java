package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import zennotec.fprojector.R;

/**
 * Shows each asset of a category as a thumbnail; the selected one is drawn on the highlight
 * colour.
 */
public class FrameAdapter extends BaseAdapter {
    private final ArrayList<String> assetPaths;
    private final Context context;
    private int selected = -1;

    public FrameAdapter(ArrayList<String> assetPaths, Context context) {
        this.assetPaths = assetPaths;
        this.context = context;
    }

    /** Marks the item that the next draw highlights. */
    public void select(int position) {
        selected = position;
    }

    public int getCount() {
        return assetPaths.size();
    }

    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = convertView == null ? new ImageView(context) : (ImageView) convertView;
        thumbnail.setLayoutParams(new AbsListView.LayoutParams(60, 60));
        thumbnail.setPadding(6, 6, 6, 6);
        thumbnail.setBackgroundColor(position == selected
                ? context.getResources().getColor(R.color.custome_main) : Color.TRANSPARENT);
        try (InputStream in = context.getAssets().open(assetPaths.get(position))) {
            thumbnail.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("FrameAdapter", "cannot read " + assetPaths.get(position), e);
        }
        return thumbnail;
    }
}
