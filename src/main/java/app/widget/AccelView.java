/*
 * Runs a tilt-driven ball simulation. onSensorChanged turns accelerometer readings into a tilt
 * vector. On each frame, onDraw moves every Ball in meters, pushes overlapping balls apart, clamps
 * them to the field and turns meters into pixel translations. onSizeChanged sets the pixel origin
 * and the bounds in meters, and onDraw reads both, so positions are only placed and clamped
 * correctly after a size change has run. onDraw ends by requesting another draw, so each frame
 * sets up the next.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.widget.FrameLayout;

import com.obverix.sensorbox.activity.AccelPlay;
import com.google.android.gms.internal.measurement.SensorScreenHelper;

import l1.MathUtil;

public final class AccelView extends FrameLayout implements SensorEventListener {

    /**
     * Its content array is cast to Ball[] each frame, so every element must be a Ball or the casts
     * in onDraw fail.
     */
    public final SensorScreenHelper world;

    public final Sensor sensor;

    public final AccelPlay activity;

    /**
     * Pixel translation that corresponds to position 0 m, set in onSizeChanged.
     */
    public float offsetX, offsetY;

    /**
     * Accelerometer reading in m/s² remapped to screen axes; onDraw turns it into ball
     * acceleration by dividing by -5.
     */
    public float tiltX, tiltY;

    /**
     * Largest allowed distance of a ball centre from the field centre, in meters; zero until
     * onSizeChanged runs.
     */
    public float maxX, maxY;

    public final float pixelsPerMeterX, pixelsPerMeterY;
    public final int ballRadiusPxX, ballRadiusPxY;

    /**
     * Wall-clock time of the previous frame in ms; 0 means there has been no frame yet, so the
     * first frame skips integration.
     */
    public long lastFrameTime;

    public AccelView(AccelPlay activity, Context context) {

        super(context);

        this.activity = activity;

        SensorManager sensors = activity.sensorManager;

        sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        DisplayMetrics metrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // There are 0.0254 m per inch, so this turns dots per inch into pixels per meter; xdpi 400
        // gives about 15748 px/m.
        pixelsPerMeterX = metrics.xdpi / 0.0254f;

        pixelsPerMeterY = metrics.ydpi / 0.0254f;

        float ballRadiusM = 0.004f;

        // Adding 0.5 before truncating rounds to the nearest pixel: 15748 × 0.004 = 62.99, plus
        // 0.5 is 63.49, so 63 px.
        ballRadiusPxX = (int) (pixelsPerMeterX * ballRadiusM + 0.5f);

        ballRadiusPxY = (int) (pixelsPerMeterY * ballRadiusM + 0.5f);

        world = new SensorScreenHelper(this);

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inDither = true;

        options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        long currentFrameTime = System.currentTimeMillis();

        float ax = tiltX;
        float ay = tiltY;

        long lastTime = lastFrameTime;
        if (lastTime != 0) {
            // Time since the last frame in seconds; a 16 ms gap gives 0.016.
            float secondsStep = (currentFrameTime - lastTime) / 1000.0f;
            for (Ball ball : (Ball[]) world.content) {
                float positionX = ball.positionX;
                float velocityX = ball.velocityX;
                // Acceleration is -tilt/5, and the velocity change is that times the step: tilt
                // 9.81 with a 0.016 s step gives -1.962 × 0.016 ≈ -0.0314 m/s.
                float deltaVelocityX = -ax / 5.0f * secondsStep;
                // Constant-acceleration update x + v·t + ½·Δv·t, which equals ½·a·t²; from rest
                // with the numbers above the ball moves about -0.00025 m.
                ball.positionX = deltaVelocityX * secondsStep / 2.0f + velocityX * secondsStep + positionX;
                float positionY = ball.positionY;
                float velocityY = ball.velocityY;
                float deltaVelocityY = -ay / 5.0f * secondsStep;
                ball.positionY = secondsStep * deltaVelocityY / 2.0f + velocityY * secondsStep + positionY;
                // Velocities change only after both positions, because the position formulas need
                // the old velocity.
                ball.velocityX = velocityX + deltaVelocityX;
                ball.velocityY = velocityY + deltaVelocityY;
            }
        }
        lastFrameTime = currentFrameTime;

        Ball[] balls = (Ball[]) world.content;

        int numberOfBalls = balls.length;

        boolean hasCollision = true;
        // Up to 10 passes over all pairs, stopping as soon as a pass finds no overlap. Pushing one
        // pair apart can create a new overlap, so a single pass may not settle, and the cap limits
        // the work per frame.
        for (int iteration = 0; iteration < 10 && hasCollision; iteration++) {
            hasCollision = false;
            for (int index = 0; index < numberOfBalls; index++) {
                Ball ball = balls[index];
                // Starting k after index checks each unordered pair once.
                for (int k = index + 1; k < numberOfBalls; k++) {
                    Ball otherBall = balls[k];
                    float collisionX = otherBall.positionX - ball.positionX;
                    float collisionY = otherBall.positionY - ball.positionY;
                    // Balls overlap when their centres are closer than one ball size (0.004 m)
                    if (collisionY * collisionY + collisionX * collisionX <= 1.6000002e-05f) {
                        // The separation components pass through MathUtil.scaleOffset with a fresh
                        // random value, and the rest of the step uses these values, not the raw
                        // separation.
                        float jitteredX = MathUtil.scaleOffset((float) Math.random(), 0.5f, 0.0001f, collisionX);
                        float jitteredY = MathUtil.scaleOffset((float) Math.random(), 0.5f, 0.0001f, collisionY);

                        float distance = (float) Math.sqrt(jitteredY * jitteredY + jitteredX * jitteredX);
                        // Each ball moves half the overlap, divided by distance to scale the
                        // separation vector to that length: at 0.003 m the factor is 0.001 × 0.5 /
                        // 0.003 ≈ 0.167, so each ball moves 0.0005 m and the pair ends 0.004 m
                        // apart.
                        float correctionMagnitudePerBall = (0.004f - distance) * 0.5f / distance;
                        float correctionX = jitteredX * correctionMagnitudePerBall;
                        float correctionY = jitteredY * correctionMagnitudePerBall;

                        // The pair moves in opposite directions by equal amounts, so their
                        // midpoint stays fixed; velocities are not touched.
                        ball.positionX = ball.positionX - correctionX;
                        ball.positionY = ball.positionY - correctionY;
                        otherBall.positionX = otherBall.positionX + correctionX;
                        otherBall.positionY = otherBall.positionY + correctionY;
                        hasCollision = true;
                    }
                }
                // Bounds come from the ball's own field, not from this view, and apply to each
                // ball in every pass, after its pairs are resolved.
                AccelView frame = ball.field;

                // Clamping to ±maxX and zeroing only this axis's velocity stops the ball at the
                // wall without a bounce, while it can still slide along it.
                if (ball.positionX > frame.maxX) {
                    ball.positionX = frame.maxX;
                    ball.velocityX = 0;
                } else if (ball.positionX < -frame.maxX) {
                    ball.positionX = -frame.maxX;
                    ball.velocityX = 0;
                }

                if (ball.positionY > frame.maxY) {
                    ball.positionY = frame.maxY;
                    ball.velocityY = 0;
                } else if (ball.positionY < -frame.maxY) {
                    ball.positionY = -frame.maxY;
                    ball.velocityY = 0;
                }
            }
        }

        float pixelOriginX = offsetX;

        float pixelOriginY = offsetY;

        int numBalls = balls.length;

        for (int i = 0; i < numBalls; ++i) {

            // Meters become pixels around the origin; y is subtracted because screen y grows
            // downward, so a larger positionY draws higher.
            float pixelX = balls[i].positionX * pixelsPerMeterX + pixelOriginX;
            float pixelY = pixelOriginY - balls[i].positionY * pixelsPerMeterY;

            balls[i].setTranslationX(pixelX);
            balls[i].setTranslationY(pixelY);
        }

        // Requesting another draw is what drives the next simulation step; there is no separate
        // timer.
        invalidate();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Events from any other sensor type are ignored.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {

            return;
        }

        // Remaps device axes to screen axes for the current display rotation; at ROTATION_90,
        // screen x takes -values[1] and screen y takes values[0]. Any other value leaves tilt
        // unchanged.
        switch (activity.display.getRotation()) {

            case Surface.ROTATION_0:
                tiltX = event.values[0];
                tiltY = event.values[1];
                break;
            case Surface.ROTATION_90:
                tiltX = -event.values[1];
                tiltY = event.values[0];
                break;
            case Surface.ROTATION_180:
                tiltX = -event.values[0];
                tiltY = -event.values[1];
                break;
            case Surface.ROTATION_270:
                tiltX = event.values[1];
                tiltY = -event.values[0];
                break;
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        // The pixel origin sits at the view centre, shifted back by half the ball size in pixels.
        offsetX = (float) (0.5f * (width - ballRadiusPxX));
        offsetY = (float) (0.5f * (height - ballRadiusPxY));

        // Half the view width in meters, minus 0.002 m: 1080 px at xdpi 420 is 1080 / 16535 ≈
        // 0.0653 m, so maxX ≈ 0.5 × (0.0653 − 0.004) ≈ 0.0307 m.
        maxX = 0.5f * (width / pixelsPerMeterX - 0.004f);
        maxY = 0.5f * (height / pixelsPerMeterY - 0.004f);
    }
}
