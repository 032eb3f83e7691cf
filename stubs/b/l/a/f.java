package b.l.a;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.fragment's Fragment under its shrunk name; hands on to
 * androidx.fragment.app.Fragment.
 */
public class f extends Fragment {
    /** The host while attached, null otherwise. */
    public l t;

    /** onCreateView under its shrunk name; subclasses override it. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = new h.a_2((h) requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        t = null;
    }

    public Context y() {
        return getContext();
    }

    public Manager z() {
        return new Manager(getParentFragmentManager());
    }

    public Resources n() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** The fragment manager: a() begins a transaction. */
    public static final class Manager {
        private final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public B a() {
            return new a_2(manager.beginTransaction());
        }
    }
}
