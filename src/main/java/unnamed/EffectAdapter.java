package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import zennotec.fprojector.R;

/**
 * Shows each effect's drawable; the selected one is drawn on the highlight colour.
 */
public class EffectAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<EffectItem> effectItems;
    private int selected = -1;

    public EffectAdapter(Context context, ArrayList<EffectItem> effectItems) {
        this.context = context;
        this.effectItems = effectItems;
    }

    /** Marks the item that the next draw highlights. */
    public void select(int position) {
        selected = position;
    }

    public int getCount() {
        return effectItems.size();
    }

    public Object getItem(int position) {
        return effectItems.get(position);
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
        thumbnail.setImageResource(effectItems.get(position).drawableId);
        return thumbnail;
    }
}
