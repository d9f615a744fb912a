/*
 * Package-private callback with three void hooks: show, hide, back-to-desktop.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

interface LifecycleListener {
    void onShow();
    void onHide();
    void onBackToDesktop();
}
