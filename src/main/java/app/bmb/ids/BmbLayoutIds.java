/*
 * Holds fixed int identifiers for the bmb layout and four button layouts; values rise by one per
 * entry.
 */
package app.bmb.ids;

public final class BmbLayoutIds {
    public static final int bmb = 2131492895;

    public static final int bmb_ham_button = 2131492896;

    public static final int bmb_simple_circle_button = 2131492897;

    public static final int bmb_text_inside_circle_button = 2131492898;

    public static final int bmb_text_outside_circle_button = 2131492899;
}
