/*
 * Declares what any target must supply: a point, a rectangle and a view.
 */
package com.jalvovia.matcon.utils.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {

    Point getPoint();

    Rect getRect();

    View getView();

}
