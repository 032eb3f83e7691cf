/*
 * Builds ItemButton.Builder objects with a name, a description and an icon picked round-robin from
 * a static two-entry table. The index is shared by every call, so icons alternate across all items
 * created while the process lives.
 */
package app.fragments;

import lib.ui.menu.button.ItemButton;
import lib.ui.menu.button.MenuButton;

import info.mobicornapp.yourule.R;

public class ItemFactory {
    public static int[] icons;
    public static int index;

    static {
        icons = new int[]{
                R.drawable.ic_add_comment,
                R.drawable.ic_sendemail
        };
        index = 0;
    }

    public static ItemButton.Builder create(String name, String description) {
        ItemButton.Builder item = new ItemButton.Builder();

        // Cycle through the icons
        if (index >= icons.length)
            index = 0;
        int newId = icons[index++];
        // Each changed field is also pushed to the linked MenuButton, when getButton returns one,
        // and that part of its view is refreshed.
        if (item.imageRes != newId) {

            item.imageRes = newId;
            MenuButton group = item.getButton();
            if (group != null) {
                group.imageRes = newId;
                group.updateImage();
            }
        }

        if (item.text == null || !item.text.equals(name)) {
            item.text = name;
            MenuButton group = item.getButton();
            if (group != null) {
                group.text = name;
                group.updateText();
            }
        }

        if (item.subText == null || !item.subText.equals(description)) {
            item.subText = description;
            MenuButton group = item.getButton();
            if (group != null) {
                group.subText = description;
                group.updateSubText();
            }
        }
        return item;
    }
}
