/*
 * Drags any view it is set on. Down records the finger's screen position, and each move shifts the
 * view's x and y by the step since the last event. Raw screen coordinates are used because
 * view-relative ones would change as the view itself moves.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view along with the finger.
 */
public class TouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }
}
