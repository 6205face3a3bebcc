/* Stand-in for Banner 1.4.x (com.youth.banner), which the registry does not serve at 1.x: indicator gravity values. */
package com.youth.banner;

public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
