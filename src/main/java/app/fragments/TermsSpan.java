/*
 * Clickable span for the terms part of the agreement text. A tap shows terms.txt in a dialog
 * titled with the terms string.
 */
package app.fragments;

import android.text.style.ClickableSpan;
import android.view.View;

import info.mobicornapp.yourule.R;

public class TermsSpan extends ClickableSpan {

    public final DashboardFragment fragment;

    public TermsSpan(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onClick(View widget) {
        DashboardFragment.showDialog(fragment,
                fragment.getString(R.string.terms),
                String.format(
                        DashboardFragment.readAsset(
                                fragment,
                                "terms.txt"),
                        fragment.getString(R.string.admEmail)));
    }
}
