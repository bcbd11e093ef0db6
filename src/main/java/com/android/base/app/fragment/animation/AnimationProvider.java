package com.android.base.app.fragment.animation;

import android.view.animation.Animation;

/**
 * The animations of a fragment being opened or closed; null means no animation.
 */
public interface AnimationProvider {

    Animation getOpenEnter();

    Animation getOpenExit();

    Animation getCloseEnter();

    Animation getCloseExit();
}
