package zennotec.fprojector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import unnamed.EditorUtils;
import unnamed.FrameAdapter;

/**
 * The launcher: lists the frames, and opens the editor on the one tapped.
 */
public class FrameList extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the frame list before the adapter takes its reference. Later setCategory calls
        // build a new list, so this grid keeps these paths.
        EditorUtils.setCategory("frame", this);
        GridView frameGrid = new GridView(this);
        frameGrid.setNumColumns(GridView.AUTO_FIT);
        frameGrid.setColumnWidth(60);
        frameGrid.setAdapter(new FrameAdapter(EditorUtils.assetPaths, this));
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The editor may have loaded another category since; it opens on the frame list.
                EditorUtils.setCategory("frame", FrameList.this);
                // The position indexes the frame list just reloaded, in the same order as this
                // grid.
                EditorUtils.defaultIndex = position;
                startActivity(new Intent(FrameList.this, Edit_Image.class));
            }
        });
        setContentView(frameGrid);
    }
}
