/*
 * Comparator for RectF objects in which smaller top values, nearer the top of the screen, sort
 * first.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Comparator;

/**
 * Orders rectangles by their top edge.
 * */

public final class RectTopComparator implements Comparator<RectF> {
    @Override
    public int compare(RectF o1, RectF o2) {
        // Equal tops, and any NaN top, compare as 0, which leaves those rectangles in input order
        // under Java's stable sorts.
        if(o1.top < o2.top) return -1;
        else if(o1.top > o2.top) return 1;
        else return 0;
    }
}
