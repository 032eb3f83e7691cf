package c.d.a.b;

import android.content.Context;
import android.graphics.Rect;

import java.util.function.IntConsumer;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): the item builder under its
 * shrunk name. The boom button builds the item's button from it while the menu shows.
 */
public abstract class f {
    /** Click listener, given the item's index. */
    public IntConsumer d;
    /** Image padding. */
    public Rect w;
    /** Normal colour and colour res. */
    public int na, oa;
    /** Highlighted colour and colour res. */
    public int pa, qa;
    e button;

    /** The built button while the menu shows, else null. */
    public e a() {
        return button;
    }

    protected abstract e build(Context context);

    public e show(Context context) {
        button = build(context);
        button.H = w;
        button.Ba = na;
        button.Ca = oa;
        button.Da = pa;
        button.Ea = qa;
        button.J();
        button.H();
        return button;
    }

    public void hide() {
        button = null;
    }
}
