/* Stand-in for Banner 1.4.x (com.youth.banner), which the registry does not serve at 1.x: page click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
