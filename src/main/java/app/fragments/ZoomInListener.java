/*
 * Second stage of the dashboard intro, driven by the slideup animation. It shows the
 * congratulations layout as the slide starts. When the slide finishes, it removes the Lottie view
 * from layout and zooms the layout in.
 */
package app.fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import info.mobicornapp.yourule.R;

public class ZoomInListener implements Animation.AnimationListener {
    public final SlideUpListener owner;

    public ZoomInListener(SlideUpListener owner) {
        this.owner=owner;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        DashboardFragment.getCongratulationsLayout(owner.fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.animView.setVisibility(View.GONE);
        // Full opacity is set before the zoom, so the layout ends up opaque whatever alpha it had
        // before.
        DashboardFragment.getCongratulationsLayout(owner.fragment).setAlpha(1f);
        Animation zoomin = AnimationUtils.loadAnimation(owner.fragment.getContext(), R.anim.zoomin);
        DashboardFragment.getCongratulationsLayout(owner.fragment).startAnimation(zoomin);
    }
}
