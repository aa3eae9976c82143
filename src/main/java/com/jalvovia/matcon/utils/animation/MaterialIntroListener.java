/*
 * A single callback that receives a string id when a user click is reported.
 */
package com.jalvovia.matcon.utils.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
