/*
 * Reproduces how ImageView places a drawable for each scale type, writing a matrix that maps
 * drawable pixels into the view's content area.
 */
package cn.garbevel.sysapp.gallery.sharetrans;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

class ImageMatrixHelper {
    /**
     * Scratch rectangles reused by every FIT_* call, so calls must not overlap across threads.
     */
    private static final RectF srcRect = new RectF();
    private static final RectF dstRect = new RectF();

    // Builds into outMatrix the matrix that places a drawable of the given size inside the view for the scale type.
    static void computeImageMatrix(ImageView.ScaleType scaleType, int drawableWidth, int drawableHeight, int viewWidth, int viewHeight, Matrix imageMatrix, Matrix outMatrix) {
        if (ImageView.ScaleType.CENTER == scaleType) {
            // CENTER only translates: a 50x50 drawable in a 100x100 view moves by (25, 25).
            outMatrix.setTranslate((viewWidth - drawableWidth) * 0.5f, (viewHeight - drawableHeight) * 0.5f);
        } else if (ImageView.ScaleType.CENTER_CROP == scaleType) {
            float dx = 0.0f;
            float scale;
            float dy;
            // Compares aspect ratios without division; a drawable wider than the view is scaled to
            // the view height and cropped at the sides. For example, 200x100 into 100x100 gives
            // scale 1, dx = (100 - 200) / 2 = -50 and dy 0.
            if (drawableWidth * viewHeight > viewWidth * drawableHeight) {
                scale = (float) viewHeight / drawableHeight;
                dy = 0.0f;
                dx = (viewWidth - drawableWidth * scale) * 0.5f;
            } else {
                scale = (float) viewWidth / drawableWidth;
                dy = (viewHeight - drawableHeight * scale) * 0.5f;
            }
            outMatrix.setScale(scale, scale);
            outMatrix.postTranslate(dx, dy);
        } else if (ImageView.ScaleType.CENTER_INSIDE == scaleType) {
            // Never enlarges: the scale stays 1 when the drawable fits, otherwise it is the
            // smaller ratio. For example, 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, drawn
            // at 100x50 with dx 0 and dy 25.
            float scale = (drawableWidth <= viewWidth && drawableHeight <= viewHeight) ? 1.0f : Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
            float dx = (viewWidth - drawableWidth * scale) * 0.5f;
            float dy = (viewHeight - drawableHeight * scale) * 0.5f;
            outMatrix.setScale(scale, scale);
            outMatrix.postTranslate(dx, dy);
        } else {
            Matrix.ScaleToFit scaleToFit;
            switch (scaleType) {
                case FIT_XY:
                    scaleToFit = Matrix.ScaleToFit.FILL;
                    break;
                case FIT_START:
                    scaleToFit = Matrix.ScaleToFit.START;
                    break;
                case FIT_CENTER:
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break;
                case FIT_END:
                    scaleToFit = Matrix.ScaleToFit.END;
                    break;
                default:
                    scaleToFit = null;
                    break;
            }
            // The only remaining scale type, MATRIX, copies the view's own image matrix unchanged.
            if (scaleToFit == null) {
                outMatrix.set(imageMatrix);
                return;
            }
            srcRect.set(0.0f, 0.0f, (float) drawableWidth, (float) drawableHeight);
            dstRect.set(0.0f, 0.0f, (float) viewWidth, (float) viewHeight);
            // Matrix fits the whole drawable rect into the view rect with the chosen alignment;
            // FILL stretches each axis on its own.
            outMatrix.setRectToRect(srcRect, dstRect, scaleToFit);
        }
    }
}
