/*
 * Reports whether the overlay permission is available: when PermissionUtil says it is held, the
 * caller's listener succeeds at once, and otherwise the listener is queued in a static list. On
 * the first queued request a single proxy listener is created. When called, it passes the answer
 * to every queued listener in order and then empties the queue. request is synchronized on the
 * class, so the lazy setup and the add cannot interleave.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FPermission {
    private static List<PermissionListener> mPermissionListenerList;
    private static PermissionListener mPermissionListener;
    static synchronized void request(Context context, PermissionListener permissionListener) {
        // A listener answered here returns before being queued, so this call never notifies it
        // twice.
        if (PermissionUtil.hasPermission(context)) {
            //如果有权限
            permissionListener.onSuccess();
            return;
        }
        if (mPermissionListenerList == null) {
            //第一次请求权限
            mPermissionListenerList = new ArrayList<>();
            //做一个代理，将所有的注册回调listener，保存到mPermissionListenerList，当接收到权限答复的时候，顺序执行每个listener
            mPermissionListener = new PermissionListener() {
                @Override
                public void onSuccess() {
                    for (PermissionListener listener : mPermissionListenerList) {
                        listener.onSuccess();
                    }
                    // Clearing after the loop lets later requests start a fresh queue while the
                    // same proxy is reused.
                    mPermissionListenerList.clear();
                }
                @Override
                public void onFail() {
                    for (PermissionListener listener : mPermissionListenerList) {
                        listener.onFail();
                    }
                    mPermissionListenerList.clear();
                }
            };
        }
        //将回调放到集合中
        mPermissionListenerList.add(permissionListener);
    }
}
