// Stand-in for XSnow (com.vise.xsnow.permission.OnPermissionCallback): the answer for one permission.
package com.vise.xsnow.permission;

public interface OnPermissionCallback {
    void onRequestAllow(String permissionName);

    void onRequestRefuse(String permissionName);

    void onRequestNoAsk(String permissionName);
}
