/*
 * Unit tests of the shape views' layout rules and of the rectangle ordering. applyBounds must copy
 * a RectF into FrameLayout margins and size. Repeated layout requests from a piece must reach its
 * parent once per layout pass. RectTopComparator must order rects by their top edge alone.
 */
package info.mobicornapp.yourule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import app.shape.RectTopComparator;
import app.shape.SecondaryShapeView;
import app.shape.ShapeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applyBoundsSetsMarginsAndSizeOnceParamsExist() {
        ShapeView piece = new SecondaryShapeView(context);
        // Without layout params, applyBounds must leave them null instead of creating them.
        piece.applyBounds(new RectF(1, 2, 3, 4));
        assertNull(piece.getLayoutParams());

        piece.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        piece.applyBounds(new RectF(10.7f, 20.2f, 100.9f, 50.5f));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) piece.getLayoutParams();
        // The expected 10, 20, 100 and 50 are the four RectF fields truncated, so left 10.7 gives
        // 10. Right and bottom become width and height directly, rather than right minus left.
        assertEquals(Arrays.asList(10, 20, 100, 50),
                Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
    }

    @Test
    public void repeatedRequestsMakeOneUntilTheNextLayout() {
        int[] requests = {0};
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public void requestLayout() {
                requests[0]++;
                super.requestLayout();
            }
        };
        ShapeView piece = new SecondaryShapeView(context);
        parent.addView(piece, new FrameLayout.LayoutParams(10, 10));
        parent.measure(0, 0);
        parent.layout(0, 0, 10, 10);
        // The counter is reset after the first layout so only the requests below are counted.
        requests[0] = 0;

        piece.requestLayout();
        piece.requestLayout();
        // Two calls before the parent lays out again yield one parent request; after a layout pass
        // the next call goes through again.
        assertEquals(1, requests[0]);
        parent.measure(0, 0);
        parent.layout(0, 0, 10, 10);
        piece.requestLayout();
        assertEquals(2, requests[0]);

        // A gone piece gets no layout pass of its own; its requests still reach the parent.
        piece.setVisibility(View.GONE);
        parent.measure(0, 0);
        parent.layout(0, 0, 10, 10);
        piece.setVisibility(View.VISIBLE);
        assertEquals(3, requests[0]);
    }

    @Test
    public void rectsSortByTop() {
        RectF low = new RectF(0, 30, 5, 40), high = new RectF(9, 10, 9, 20), middle = new RectF(0, 20, 1, 25);
        List<RectF> rects = new ArrayList<>(Arrays.asList(low, high, middle));
        rects.sort(new RectTopComparator());
        assertEquals(Arrays.asList(high, middle, low), rects);
        // Rects with equal tops compare as 0 whatever their other edges are.
        assertEquals(0, new RectTopComparator().compare(high, new RectF(5, 10, 6, 11)));
    }
}
