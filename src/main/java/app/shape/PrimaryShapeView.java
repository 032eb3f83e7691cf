/*
 * Shape view that colors itself by changing the fill of its background GradientDrawable. The
 * background must already be a GradientDrawable, or both setters throw ClassCastException.
 */
package app.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import lib.ui.menu.ColorUtil;

public final class PrimaryShapeView extends ShapeView
{

    public PrimaryShapeView(final Context context)
    {
        super(context);
    }

    @Override
    public void setColorRes(final int colorRes)
    {
        // The resource id is turned into an actual color value first, because setColor on the
        // drawable expects a color, not an id.
        final int colorVal
            = ColorUtil.getColor(getContext(),colorRes);

        ((GradientDrawable) getBackground()).setColor(colorVal);
    }

    @Override
    public void setColor(final int color)
    {
        ((GradientDrawable) getBackground()).setColor(color);
    }
}
