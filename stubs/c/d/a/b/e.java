package c.d.a.b;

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
 * Part of the boom-menu stand-in (the boom menu library is not served): the item button view under
 * its shrunk name, an image beside a text and a sub text.
 */
public class e extends LinearLayout {
    /** Image padding. */
    public Rect H;
    /** Normal colour, normal colour res, highlighted colour, highlighted colour res. */
    public int Ba, Ca, Da, Ea;
    protected final ImageView image;
    protected final TextView textView;
    protected final TextView subTextView;

    public e(Context context) {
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

    /** Applies the image padding. */
    public void J() {
        if (H != null) {
            image.setPadding(H.left, H.top, H.right, H.bottom);
        }
    }

    /** Applies the colours; a colour res wins over a plain colour. */
    public void H() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(Ea != 0 ? ColorUtil.getColor(getContext(), Ea) : Da));
        background.addState(new int[0], new ColorDrawable(Ca != 0 ? ColorUtil.getColor(getContext(), Ca) : Ba));
        setBackground(background);
    }
}
