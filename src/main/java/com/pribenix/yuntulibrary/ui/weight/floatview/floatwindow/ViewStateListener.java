/*
 * FloatWindow calls these from show, hide, moveTo, the edge-slide animation and when the app's
 * last started activity stops.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

/**
 * Receives the position, visibility and drag-animation events of the floating window.
 */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
