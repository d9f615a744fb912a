// Stand-in for Banner 1.x's BannerConfig: the indicator gravity the app sets (it also passes 6 as a literal).
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
