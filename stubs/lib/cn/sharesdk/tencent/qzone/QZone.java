/* Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone.QZone), which the registry does not serve. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
