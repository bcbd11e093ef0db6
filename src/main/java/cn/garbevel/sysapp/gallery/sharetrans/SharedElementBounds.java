/*
 * Records where a view and its image sit. fromView fills four rectangles: the view's full bounds
 * and its padding-inset content bounds, both scaled by the combined scale of the view and its
 * ancestors and placed in window coordinates; the visible part as reported by
 * getGlobalVisibleRect; and where the drawable is drawn, computed through ImageMatrixHelper.
 * Static scratch objects are reused by each call, so calls must not run at the same time on
 * different threads.
 */
package cn.garbevel.sysapp.gallery.sharetrans;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SharedElementBounds {
    /**
     * Scratch objects shared by fromView calls; the matrix first holds the accumulated scale and
     * is then overwritten with the image matrix.
     */
    private static final int[] locationBuffer = new int[2];
    private static final Matrix scaleMatrix = new Matrix();
    private static Map<Integer, Rect> rectCache = new HashMap<>();
    private static final Rect tempRect = new Rect();
    /**
     * Each instance is filled once by fromView; all four rectangles stay empty (0,0,0,0) when the
     * view is not attached to a window.
     */
    public final Rect contentBounds = new Rect();
    public final Rect imageBounds = new Rect();
    public final Rect viewBounds = new Rect();
    public final Rect visibleBounds = new Rect();

    static {
        Pattern.compile("#");
    }

    private SharedElementBounds() {
    }

    /**
     * Multiplies scaleX up the parent chain until a parent that is not a View is reached; for
     * example 0.5 inside a parent at 2 gives 1.0. accumulatedScaleY does the same for Y.
     */
    private static float accumulatedScaleX(Object obj) {
        if (!(obj instanceof View)) {
            return 1.0f;
        }
        View view = (View) obj;
        return view.getScaleX() * accumulatedScaleX(view.getParent());
    }

    private static float accumulatedScaleY(Object obj) {
        if (!(obj instanceof View)) {
            return 1.0f;
        }
        View view = (View) obj;
        return view.getScaleY() * accumulatedScaleY(view.getParent());
    }

    /**
     * Returns null when no rectangle is stored for the key.
     */
    public static Rect getCachedRect(int key) {
        if (!rectCache.containsKey(key)) {
            return null;
        }
        return rectCache.get(key);
    }

    public static SharedElementBounds fromView(View view) {
        SharedElementBounds sharedElementBounds = new SharedElementBounds();
        // Without a window token there is no window position, so the rectangles are left empty.
        if (view.getWindowToken() == null) {
            return sharedElementBounds;
        }
        Matrix matrix = scaleMatrix;
        // Pivot at (0,0): the scale applies around the view's top-left corner before the window
        // offset is added.
        matrix.setScale(accumulatedScaleX(view), accumulatedScaleY(view), 0.0f, 0.0f);
        Rect rect = tempRect;
        rect.set(sharedElementBounds.viewBounds);
        int[] location = locationBuffer;
        view.getLocationInWindow(location);
        sharedElementBounds.viewBounds.set(0, 0, view.getWidth(), view.getHeight());
        MathUtils.mapIntRect(matrix, sharedElementBounds.viewBounds);
        sharedElementBounds.viewBounds.offset(location[0], location[1]);
        // Padding is scaled by the same matrix, so with a combined scale of 0.5 a padding of 10
        // becomes about 5.
        sharedElementBounds.contentBounds.set(view.getPaddingLeft(), view.getPaddingTop(), view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
        MathUtils.mapIntRect(matrix, sharedElementBounds.contentBounds);
        sharedElementBounds.contentBounds.offset(location[0], location[1]);
        // When nothing is visible, visibleBounds becomes a 1x1 rectangle at the view's center, so
        // it still has a position and a nonzero size.
        if (!view.getGlobalVisibleRect(sharedElementBounds.visibleBounds)) {
            sharedElementBounds.visibleBounds.set(sharedElementBounds.viewBounds.centerX(), sharedElementBounds.viewBounds.centerY(), sharedElementBounds.viewBounds.centerX() + 1, sharedElementBounds.viewBounds.centerY() + 1);
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            // With no drawable, the image covers the content bounds.
            if (drawable == null) {
                sharedElementBounds.imageBounds.set(sharedElementBounds.contentBounds);
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // The drawable is fitted to the already-scaled content size, and the shared matrix
                // is overwritten here, so the accumulated scale is not applied to the image a
                // second time.
                ImageMatrixHelper.computeImageMatrix(imageView.getScaleType(), intrinsicWidth, intrinsicHeight, sharedElementBounds.contentBounds.width(), sharedElementBounds.contentBounds.height(), imageView.getImageMatrix(), matrix);
                // Maps the drawable's intrinsic rect through the image matrix, then shifts it from
                // content-local to window coordinates using the content origin.
                sharedElementBounds.imageBounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                MathUtils.mapIntRect(matrix, sharedElementBounds.imageBounds);
                sharedElementBounds.imageBounds.offset(sharedElementBounds.contentBounds.left, sharedElementBounds.contentBounds.top);
            }
        } else if (view instanceof ShapeableImageView) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) view;
            Drawable drawable = shapeableImageView.getDrawable();
            if (drawable == null) {
                sharedElementBounds.imageBounds.set(sharedElementBounds.contentBounds);
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                ImageMatrixHelper.computeImageMatrix(shapeableImageView.getScaleType(), intrinsicWidth, intrinsicHeight, sharedElementBounds.contentBounds.width(), sharedElementBounds.contentBounds.height(), shapeableImageView.getImageMatrix(), matrix);
                sharedElementBounds.imageBounds.set(0, 0, intrinsicWidth, intrinsicHeight);
                MathUtils.mapIntRect(matrix, sharedElementBounds.imageBounds);
                sharedElementBounds.imageBounds.offset(sharedElementBounds.contentBounds.left, sharedElementBounds.contentBounds.top);
            }
        } else {
            // Views that are not images use the content area as the image area.
            sharedElementBounds.imageBounds.set(sharedElementBounds.contentBounds);
        }
        rect.equals(sharedElementBounds.viewBounds);
        return sharedElementBounds;
    }
}
