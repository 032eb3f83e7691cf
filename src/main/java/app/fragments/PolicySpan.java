/*
 * Clickable span for the policy part of the dashboard's agreement text. A tap reads the
 * userpolicy.txt asset and shows it in a dialog titled with the userpolicy string.
 */
package app.fragments;

import android.text.style.ClickableSpan;
import android.view.View;

import info.mobicornapp.yourule.R;

public class PolicySpan extends ClickableSpan {

    public final DashboardFragment fragment;

    public PolicySpan(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View widget) {
        DashboardFragment.showDialog(fragment,
                fragment.getString(R.string.userpolicy),
                DashboardFragment.readAsset(
                        fragment,
                        "userpolicy.txt"));
    }
}
