/*
 * Static helper that asks the WindowManager system service for the default display's size in
 * pixels and returns it as a Point, with width in x and height in y.
 */
package com.pribenix.yuntulibrary.ui.weight.floatview.floatwindow;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtil {
    //屏幕宽度
    private static int mScreenWidth = 0;
    //屏幕高度
    private static int mScreenHeight = 0;
    /**
     * Throwing here also stops reflective instantiation.
     */
    private ScreenUtil() {
        //这个类不能被初始化
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取当前屏幕的大小
     * @param context   context
     * @return  屏幕宽高
     */
    public static Point getCurScreenSize(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A new Point is made on each call, so callers may change the result freely.
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point;

    }
}
