/*
 * Holds styleable attribute id arrays and the index constant used to pick entries out of them.
 */
package androidx.drawerlayout;

public final class R$styleable {
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968624, 2130969392};
    public static final int[] DrawerLayout = {2130969145};
    /**
     * DrawerLayout_elevation indexes the one-element DrawerLayout array, so 0 selects its only
     * attribute id.
     */
    public static final int DrawerLayout_elevation = 0;
    public static final int[] FontFamily = {2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969264, 2130969273, 2130969274, 2130969275, 2130970137};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
}
