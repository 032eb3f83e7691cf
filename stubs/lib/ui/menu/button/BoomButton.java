package lib.ui.menu.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.ui.menu.ColorUtil;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): the item button view, an
 * image beside a text and a sub text.
 */
public class BoomButton extends LinearLayout {
    public Rect imagePadding;
    public int normalColor, normalColorRes, highlightedColor, highlightedColorRes;
    protected final ImageView image;
    protected final TextView textView;
    protected final TextView subTextView;

    public BoomButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        subTextView = new TextView(context);
        subTextView.setTextColor(Color.WHITE);
        texts.addView(textView);
        texts.addView(subTextView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void updateImagePadding() {
        if (imagePadding != null) {
            image.setPadding(imagePadding.left, imagePadding.top, imagePadding.right, imagePadding.bottom);
        }
    }

    /** A colour res wins over a plain colour. */
    public void updateColors() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                highlightedColorRes != 0 ? ColorUtil.getColor(getContext(), highlightedColorRes) : highlightedColor));
        background.addState(new int[0], new ColorDrawable(
                normalColorRes != 0 ? ColorUtil.getColor(getContext(), normalColorRes) : normalColor));
        setBackground(background);
    }
}
