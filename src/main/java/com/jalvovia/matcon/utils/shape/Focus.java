/*
 * Names three focus levels as plain constants with no attached behavior.
 */
package com.jalvovia.matcon.utils.shape;

public enum Focus {
    MINIMUM,
    NORMAL,
    ALL
}
