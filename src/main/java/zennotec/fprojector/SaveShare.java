/*
 * Shows EditorUtils.capturedBitmap under a Share button, both built in code. EditorUtils.savedPath
 * is read only when Share is tapped, so the screen that saves the picture has to set both statics
 * before starting this one.
 */
package zennotec.fprojector;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import unnamed.EditorUtils;

/**
 * Shows the picture just saved, with a button that shares the saved file.
 */
public class SaveShare extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView savedImage = new ImageView(this);
        savedImage.setImageBitmap(EditorUtils.capturedBitmap);
        Button shareButton = new Button(this);
        shareButton.setText("Share");
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The file is shared as a file Uri with the JPEG type. A null savedPath makes the
                // File constructor throw at this point.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorUtils.savedPath)));
                // The chooser asks which app receives the picture each time.
                startActivity(Intent.createChooser(share, "Share"));
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(shareButton);
        // A height of 0 with weight 1 gives the picture all the height the button leaves.
        layout.addView(savedImage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }
}
