/*
 * Shows the result screen: the fragment's view is only the inflated fragment_result layout, and
 * passing false leaves attaching it to the fragment manager.
 */
package app.payment.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import info.mobicornapp.yourule.R;

public class ResultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result, container, false);
    }
}
