package lib.ui.menu.button;

import android.content.Context;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): the menu's item button.
 */
public class MenuButton extends BoomButton {
    public int imageRes;
    public String text;
    public String subText;

    public MenuButton(Context context) {
        super(context);
    }

    public void updateImage() {
        image.setImageResource(imageRes);
    }

    public void updateText() {
        textView.setText(text);
    }

    public void updateSubText() {
        subTextView.setText(subText);
    }
}
