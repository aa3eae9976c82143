/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvovia.matcon.utils;

public class LauncherGeneratorUtil {
}
