/*
 * Holds fixed int identifiers, one per named default for show and hide timing, easing, rotation,
 * frames, ordering and placement; the class has no state or methods, so callers only read these
 * constants.
 */
package app.bmb.ids;

public final class BmbDefaultIds {
    /**
     * Values rise by exactly one per entry down the file, so all eighteen are distinct.
     */
    public static final int default_bmb_boomEnum = 2131361798;

    public static final int default_bmb_buttonPlaceAlignmentEnum = 2131361799;

    public static final int default_bmb_buttonPlaceEnum = 2131361800;

    public static final int default_bmb_button_enum = 2131361801;

    public static final int default_bmb_frames = 2131361802;

    public static final int default_bmb_hideDelay = 2131361803;

    public static final int default_bmb_hideDuration = 2131361804;

    public static final int default_bmb_hideMoveEaseEnum = 2131361805;

    public static final int default_bmb_hideRotateEaseEnum = 2131361806;

    public static final int default_bmb_hideScaleEaseEnum = 2131361807;

    public static final int default_bmb_orderEnum = 2131361808;

    public static final int default_bmb_pieceEnum = 2131361809;

    public static final int default_bmb_rotateDegree = 2131361810;

    /**
     * Each show constant sits eight above its hide counterpart, e.g. hideDelay 2131361803 and
     * showDelay 2131361811.
     */
    public static final int default_bmb_showDelay = 2131361811;

    public static final int default_bmb_showDuration = 2131361812;

    public static final int default_bmb_showMoveEaseEnum = 2131361813;

    public static final int default_bmb_showRotateEaseEnum = 2131361814;

    public static final int default_bmb_showScaleEaseEnum = 2131361815;
}
