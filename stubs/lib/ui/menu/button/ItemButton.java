package lib.ui.menu.button;

import android.content.Context;

/**
 * Part of the boom-menu stand-in (the boom menu library is not served): the menu's item.
 */
public final class ItemButton {
    private ItemButton() {
    }

    public static class Builder extends BoomButtonBuilder {
        public int imageRes;
        public String text;
        public String subText;

        /** The built button while the menu shows, else null. */
        @Override
        public MenuButton getButton() {
            return (MenuButton) super.getButton();
        }

        @Override
        protected MenuButton build(Context context) {
            MenuButton button = new MenuButton(context);
            button.imageRes = imageRes;
            button.text = text;
            button.subText = subText;
            button.updateImage();
            button.updateText();
            button.updateSubText();
            return button;
        }
    }
}
