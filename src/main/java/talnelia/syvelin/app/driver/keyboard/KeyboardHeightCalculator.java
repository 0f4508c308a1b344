package talnelia.syvelin.app.driver.keyboard;

/** Conversie din insets (px) în înălțimea tastaturii (dp). */
final class KeyboardHeightCalculator {

    /** Sub acest prag se consideră „fără tastatură”. */
    static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    private KeyboardHeightCalculator() {}

    /**
     * Screen height minus visible bottom, in px, converted to dp. Example: 2400 - 1600 = 800 px at
     * density 2.0 gives 400 dp.
     */
    static int keyboardHeightDp(int screenHeightPx, int visibleBottomPx, float density) {
        // A zero or negative density would make the division meaningless, so it reports no
        // keyboard.
        if (density <= 0f) {
            return 0;
        }
        int keyboardHeightPx = screenHeightPx - visibleBottomPx;
        if (keyboardHeightPx <= 0) {
            return 0;
        }
        int keyboardHeightDp = Math.round(keyboardHeightPx / density);
        // Small gaps such as a navigation bar fall below the threshold and count as hidden.
        if (keyboardHeightDp < MIN_KEYBOARD_HEIGHT_DP) {
            return 0;
        }
        return keyboardHeightDp;
    }
}
