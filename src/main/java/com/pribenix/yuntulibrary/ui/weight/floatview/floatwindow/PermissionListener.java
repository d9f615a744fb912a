/*
 * Public two-outcome callback; FPermission invokes onSuccess or onFail on it.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}
