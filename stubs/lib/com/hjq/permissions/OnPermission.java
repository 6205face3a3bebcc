/* Stand-in for XXPermissions 5.x/6.0 (com.hjq.permissions, not served by the registry): result of a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
