package b.q.a;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Stand-in for androidx.recyclerview's DefaultItemAnimator under its shrunk name.
 */
public class k extends DefaultItemAnimator {
}
