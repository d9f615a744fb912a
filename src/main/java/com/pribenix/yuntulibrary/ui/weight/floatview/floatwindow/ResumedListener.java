/*
 * Package-private callback with one argument-free void hook, onResumed.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

interface ResumedListener {
    void onResumed();
}
