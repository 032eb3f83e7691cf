/*
 * Drives RegisterActivity's screen swap during an animation. The second screen becomes visible as
 * the animation starts, so both screens show while it runs, and the first screen is removed from
 * layout once it ends.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import info.mobicornapp.yourule.RegisterActivity;

public class RegisterAnimListener implements Animation.AnimationListener {
    public final RegisterActivity activity;
    public RegisterAnimListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RegisterActivity.getFirstScreen(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        RegisterActivity.getSecondScreen(activity).setVisibility(View.VISIBLE);
    }
}
