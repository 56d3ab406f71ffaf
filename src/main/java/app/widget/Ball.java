/*
 * Holds one ball's simulated state in meters, plus the AccelView whose bounds clamp it.
 */
package app.widget;

import android.content.Context;
import android.view.View;

public final class Ball extends View {
    public final AccelView field;

    /**
     * Starts at a random point in [0, 1) m on each axis; the clamp in onDraw pulls it inside the
     * field.
     */
    public float positionX = (float) Math.random();

    public float positionY = (float) Math.random();

    public float velocityX, velocityY;

    public Ball(AccelView field, Context activity) {

        super(activity);

        this.field = field;
    }
}
