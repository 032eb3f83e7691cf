package c.b.b.a;

import com.android.volley.toolbox.BasicNetwork;

/**
 * Stand-in for Volley's BasicNetwork under its shrunk name; hands on to
 * com.android.volley.toolbox.BasicNetwork.
 */
public class b_2 extends BasicNetwork {
    public b_2(h stack) {
        super(stack);
    }
}
