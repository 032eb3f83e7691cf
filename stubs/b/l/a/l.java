package b.l.a;

/**
 * Stand-in for androidx.fragment's fragment host type under its shrunk name.
 */
public abstract class l {
}
