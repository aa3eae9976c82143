/*
 * Groups two single-method callbacks: one for an animation's end, one for its start.
 */
package com.jalvovia.matcon.utils.animation;

public interface AnimationListener {

    interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    interface OnAnimationStartListener {
        void onAnimationStart();
    }

}
