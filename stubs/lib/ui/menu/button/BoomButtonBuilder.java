package lib.ui.menu.button;

import android.content.Context;
import android.graphics.Rect;

import java.util.function.IntConsumer;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): the item builder. The boom
 * button builds the item's button from it while the menu shows.
 */
public abstract class BoomButtonBuilder {
    /** Click listener, given the item's index. */
    public IntConsumer listener;
    public Rect imagePadding;
    public int normalColor, normalColorRes;
    public int highlightedColor, highlightedColorRes;
    BoomButton button;

    /** The built button while the menu shows, else null. */
    public BoomButton getButton() {
        return button;
    }

    protected abstract BoomButton build(Context context);

    public BoomButton show(Context context) {
        button = build(context);
        button.imagePadding = imagePadding;
        button.normalColor = normalColor;
        button.normalColorRes = normalColorRes;
        button.highlightedColor = highlightedColor;
        button.highlightedColorRes = highlightedColorRes;
        button.updateImagePadding();
        button.updateColors();
        return button;
    }

    public void hide() {
        button = null;
    }
}
