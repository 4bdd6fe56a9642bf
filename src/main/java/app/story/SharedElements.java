package app.story;

import android.app.SharedElementCallback;
import android.graphics.Rect;

/** Helpers for shared element transitions. */
public final class SharedElements {

    public static final class CenterRectHelper {

        /**
         * Returns a collapsed rect at the center of the given rect.
         */
        public static final Rect center(final CenterRectHelper helper, final Rect rect) {
            int right = rect.right;
            int left = rect.left;
            int bottom = rect.bottom;
            int top = rect.top;
            // Midpoint computed in float, then truncated: left 10 and right 21 give 15.5, stored
            // as 15.
            float centerX = left + (right - left) * 0.5f;
            float centerY = top + (bottom - top) * 0.5f;
            int centerWholeX = (int) centerX;
            int centerWholeY = (int) centerY;
            // Zero-size rect: left equals right and top equals bottom.
            return new Rect(centerWholeX, centerWholeY, centerWholeX, centerWholeY);
        }
    }

    public static final CenterRectHelper Companion = new CenterRectHelper();

    /** A shared element callback that keeps the default behaviour. */
    public static final SharedElementCallback noOpCallback = new SharedElementCallback() {};
}
