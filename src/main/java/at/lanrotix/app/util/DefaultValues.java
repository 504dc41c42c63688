/*
 * Holds a default category color, parsed once from a hex string when the class loads.
 */
package at.lanrotix.app.util;

import at.lanrotix.app.ui.util.ColorUtil;

public class DefaultValues {
    public static final int DEFAULT_CATEGORY_COLOR = ColorUtil.parseHexString("#03A9F4").get();
}
