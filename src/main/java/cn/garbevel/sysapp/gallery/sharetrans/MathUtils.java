package cn.garbevel.sysapp.gallery.sharetrans;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

class MathUtils {

    private static final RectF tempRectF = new RectF();

    /**
     * Maps rect through matrix in place, rounding the mapped edges to whole pixels.
     */
    static void mapIntRect(Matrix matrix, Rect rect) {
        tempRectF.set(rect);
        matrix.mapRect(tempRectF);
        tempRectF.round(rect);
    }
}
