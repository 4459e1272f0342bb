/*
 * Describes a highlight target as a point, a rectangle and a view, plus a refresh hook that does
 * nothing by default.
 */
package com.cyrizo.a101.app.ui.common.components.showcase;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/** What a showcase lights up: a point and a rectangle in window coordinates. */
public interface Target {
    Point getPoint();

    Rect getRect();

    View getView();

    /** Called before the position is read again, after a layout pass. */
    default void update() {
    }
}
