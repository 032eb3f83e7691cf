package b.l.a;

/**
 * Stand-in for androidx.fragment's FragmentTransaction under its shrunk name.
 */
public abstract class B {
    /** Replaces what the container holds with the fragment. */
    public abstract B a(int containerViewId, f fragment);
}
