/*
 * Builds its layout in code, an EditText above a Done button. On Done it draws the typed text in
 * white at 60 px, with the font from EditorUtils.loadTypeface, into a bitmap just big enough to
 * hold it. The result goes out through the static resultBitmap, not a result Intent, so the caller
 * reads it once RESULT_OK comes back.
 */
package zennotec.fprojector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.EditorUtils;

/**
 * Types a text for a text sticker. Done renders it into resultBitmap and returns RESULT_OK.
 */
public class AddTextActivity extends AppCompatActivity {
    /** The rendered text, read by the editor when this screen returns RESULT_OK. */
    public static Bitmap resultBitmap;
    private EditText textField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textField = new EditText(this);
        textField.setHint("Type a text");
        Button doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                done();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textField);
        layout.addView(doneButton);
        setContentView(layout);
    }

    private void done() {
        String text = textField.getText().toString();
        // An empty text would give a 0-wide bitmap, which can't be made.
        if (text.isEmpty()) {
            Toast.makeText(this, "Please type a text first.", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60f);
        paint.setColor(Color.WHITE);
        paint.setTypeface(EditorUtils.loadTypeface(this));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured text width rounded up, and height is descent minus ascent rounded
        // up. Ascent is negative, so with ascent −56 and descent 15 the bitmap is 71 pixels tall.
        resultBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // The baseline sits at minus ascent, so the tallest glyphs reach the top edge and
        // descenders fit above the bottom.
        new Canvas(resultBitmap).drawText(text, 0, -metrics.ascent, paint);
        setResult(RESULT_OK);
        finish();
    }
}
