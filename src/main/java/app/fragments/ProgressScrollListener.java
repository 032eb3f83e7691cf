/*
 * Shows the notifications fragment's progress bar whenever the scroll state changes while the list
 * cannot move further down, and hides it otherwise.
 */
package app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationsFragment fragment;

    public ProgressScrollListener(NotificationsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Direction 1 checks downward scrolling.
        if (!recyclerView.canScrollVertically(1)) {
            NotificationsFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
        } else {
            NotificationsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }

}
