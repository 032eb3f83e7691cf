/*
 * Base view for colored shapes placed inside a FrameLayout by margins and size; subclasses supply
 * the coloring. layoutRequested is set on each forwarded layout request and cleared in onLayout.
 * This lets requestLayout drop repeats while the parent's pass is still pending.
 */
package app.shape;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ShapeView extends View
{

    public boolean layoutRequested;

    public ShapeView(final Context context)
    {
        super(context);

        layoutRequested = false;
    }

    public void applyBounds(final RectF bounds)
    {
        // The cast requires a FrameLayout parent. With no layout params yet, for example before
        // the view is added, nothing changes.
        final FrameLayout.LayoutParams layoutParams
            = (FrameLayout.LayoutParams) getLayoutParams();

        if (layoutParams != null) {

            layoutParams.leftMargin = (int) bounds.left;
            layoutParams.topMargin = (int) bounds.top;
            // right and bottom are used as width and height, not as edge positions. For example,
            // RectF(10, 20, 100, 50) gives margins of 10 and 20 and a size of 100 by 50. Fractions
            // are truncated.
            layoutParams.width = (int) bounds.right;
            layoutParams.height = (int) bounds.bottom;

            setLayoutParams(layoutParams);
        }
    }

    public abstract void setColorRes(final int colorRes);

    public abstract void setColor(final int color);

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed,left,top,right,bottom);

        layoutRequested = false;
    }

    @Override
    public void requestLayout()
    {
        // Skip repeated requests while the parent still has a layout pass pending
        if (layoutRequested && getParent() != null && getParent().isLayoutRequested()) {
            return;
        }

        layoutRequested = true;
        super.requestLayout();
    }
}
