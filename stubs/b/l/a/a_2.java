package b.l.a;

import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for the transaction record that the shrunk fragment manager really returns; hands on to
 * androidx.fragment.app.FragmentTransaction.
 */
public class a_2 extends B {
    /** The transition, applied on commit. */
    public int g;
    private final FragmentTransaction transaction;

    a_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public B a(int containerViewId, f fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits with the transition in g. */
    public int a() {
        return transaction.setTransition(g).commit();
    }
}
