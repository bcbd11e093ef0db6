/*
 * Chooses the animation for a fragment transition. For open and close transits it asks the current
 * provider for the matching enter or exit animation. It falls back to the empty base_no_anim
 * resource when there is no provider or the provider returns null. Any other transit gets null.
 * setAnimations replaces the provider for later calls.
 */
package com.android.base.app.fragment.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import com.android.base.R;

public final class FragmentAnimator {
    private AnimationProvider animations;
    private Context context;

    public FragmentAnimator(Context context, AnimationProvider animations) {
        this.context = context;
        this.animations = animations;
    }

    public void setAnimations(AnimationProvider animations) {
        this.animations = animations;
    }

    /**
     * For example, transit CLOSE with enter false reads getCloseExit(), and a null result loads
     * base_no_anim instead.
     */
    public Animation getAnimation(int transit, boolean enter) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                // The provider may be null, so every branch checks it before asking.
                Animation animation = animations == null ? null : animations.getOpenEnter();
                return animation != null ? animation :
                        AnimationUtils.loadAnimation(context, R.anim.base_no_anim);
            } else {
                Animation animation = animations == null ? null : animations.getOpenExit();
                return animation != null ? animation :
                        AnimationUtils.loadAnimation(context, R.anim.base_no_anim);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                Animation animation = animations == null ? null : animations.getCloseEnter();
                return animation != null ? animation :
                        AnimationUtils.loadAnimation(context, R.anim.base_no_anim);

            } else {
                Animation animation = animations == null ? null : animations.getCloseExit();
                return animation != null ? animation :
                        AnimationUtils.loadAnimation(context, R.anim.base_no_anim);
            }
        }
        // Other transit values, including TRANSIT_NONE, fall through to null.
        return null;
    }
}
