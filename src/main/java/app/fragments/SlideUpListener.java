/*
 * Listens to the dashboard's Lottie animation and does nothing until it ends. It then runs the
 * slideup view animation on the same view and hands off to ZoomInListener, which reveals the
 * congratulations layout.
 */
package app.fragments;

import android.animation.Animator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;

import info.mobicornapp.yourule.R;

public class SlideUpListener implements Animator.AnimatorListener {
    public final DashboardFragment fragment;
    public final LottieAnimationView animView;

    public SlideUpListener(DashboardFragment dashboardFragment, LottieAnimationView animView) {
        this.fragment = dashboardFragment;
        this.animView = animView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The listener is attached before startAnimation so that ZoomInListener's start callback
        // is not missed.
        Animation slideup = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slideup);
        slideup.setAnimationListener(new ZoomInListener(this));
        animView.startAnimation(slideup);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
