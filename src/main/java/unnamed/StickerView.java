/*
 * Keeps the sticker's position in a Matrix that is centred once, when the view first gets a size,
 * and is then moved by drags. Drawing and hit tests both map the bitmap's rectangle through that
 * matrix. A down touch on the handle asks the listener to remove the sticker. A down touch on the
 * bitmap selects it, brings it to the front and starts a drag, and later moves shift the matrix by
 * each finger step. setBitmap and setOperationListener come first, since onSizeChanged, onDraw and
 * onTouchEvent use both without a null check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo. The view fills its layout and draws its bitmap, at first in its
 * middle; in edit mode it also draws a frame around the bitmap and a delete handle on the frame's
 * top left corner. Touches outside the bitmap are left to the views below.
 */
public class StickerView extends View {

    /**
     * Callbacks to the screen holding the sticker. onRemove passes no sticker, unlike the other
     * two.
     */
    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView sticker);

        void onMoveToFront(StickerView sticker);
    }

    /**
     * Radius of the delete handle in pixels. It is used both to draw the handle and as the tap
     * distance that counts as hitting it.
     */
    private static final float HANDLE_RADIUS = 24f;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean inEdit;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only the first size change, from 0 by 0, centres the bitmap; later changes keep the
        // dragged position. For a 1080 by 1920 view and a 200 by 100 bitmap the translate is 440,
        // 910.
        if (oldWidth == 0 && oldHeight == 0) {
            matrix.setTranslate((width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f);
        }
    }

    /**
     * Returns a new rectangle in view coordinates. The matrix only ever translates here, so this
     * is the bitmap's size moved to its current offset.
     */
    private RectF bitmapBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            RectF bounds = bitmapBounds();
            canvas.drawRect(bounds, framePaint);
            // The handle is centred on the frame's top left corner, so part of it lies outside the
            // bitmap.
            canvas.drawCircle(bounds.left, bounds.top, HANDLE_RADIUS, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF bounds = bitmapBounds();
                // This is checked before the bounds test, so a tap on the part of the handle
                // outside the bitmap still removes the sticker. Out of edit mode the handle area
                // is not treated as a handle.
                if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= HANDLE_RADIUS) {
                    operationListener.onRemove();
                    return true;
                }
                if (!bounds.contains(x, y)) {
                    // Returning false on down means this view gets no further events of the
                    // gesture, so views below can take it.
                    return false;
                }
                // The listener hears select, then the view moves to the front of its parent, and
                // only then does onMoveToFront run.
                operationListener.onSelect(this);
                bringToFront();
                operationListener.onMoveToFront(this);
                dragging = true;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves by the difference from the last event, so a move from (100,100) to
                    // (112,95) shifts the sticker 12 right and 5 up.
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                // Up, cancel and any other action end the drag.
                dragging = false;
                break;
        }
        // Updated on every event, down included, so the first move's step is measured from where
        // the finger went down.
        lastX = x;
        lastY = y;
        return true;
    }
}
