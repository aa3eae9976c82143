/*
 * Names three horizontal placements, left, center and right, as plain constants.
 */
package com.jalvovia.matcon.utils.shape;

public enum FocusGravity {
    LEFT,
    CENTER,
    RIGHT
}
