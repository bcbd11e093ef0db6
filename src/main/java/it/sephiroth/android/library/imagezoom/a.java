package it.sephiroth.android.library.imagezoom;

import android.graphics.RectF;

import java.util.Objects;

/**
 * Scrolls the view by a total offset, easing out over the duration.
 */
class a implements Runnable {

    final ImageViewTouchBase g;
    // duration in milliseconds
    final double c;
    // start time in milliseconds
    final long d;
    // total offset on x
    final double e;
    // total offset on y
    final double f;
    // offsets applied so far
    double a;
    double b;

    a(final ImageViewTouchBase iv, final double duration, final long startTime, final double deltaX, final double deltaY) {
        g = iv;
        c = duration;
        d = startTime;
        e = deltaX;
        f = deltaY;

        a = 0.0;
        b = 0.0;
    }

    @Override
    public void run() {
        final long now = System.currentTimeMillis();
        // Clamped to the duration, so the last frame uses t = 0 and lands on the full offset.
        final double currentMs = Math.min(c, now - d);

        // cubic ease-out for each axis
        Objects.requireNonNull(g.a_4);
        // Example: with a duration of 300 and 150 ms elapsed, t = -0.5, so x = 0.875 of e.
        final double tX = currentMs / c - 1.0;
        final double x = (tX * tX * tX + 1.0) * e + 0.0;
        Objects.requireNonNull(g.a_4);
        final double tY = currentMs / c - 1.0;
        final double y = (tY * tY * tY + 1.0) * f + 0.0;

        // Only the step since the last frame is applied. a and b keep the running total.
        g.n(x - a, y - b);
        a = x;
        b = y;

        // Reposts itself until the duration has passed. It then applies any nonzero offset from
        // d(c, true, true).
        if (currentMs < c) {
            g.e.post(this);
        } else {
            final RectF centerRect = g.d(g.c, true, true);

            if (centerRect.left != 0 || centerRect.top != 0) {
                g.n(centerRect.left, centerRect.top);
            }
        }
    }
}
