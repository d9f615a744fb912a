// Stand-in for yatoooon ScreenAdaptation (com.yatoooon.screenadaptation): the library rescales
// views from a design size; the stand-in leaves every view as its layout sizes it (in dp, which
// Android already scales to the screen), so reset and loadView change nothing.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;

public class ScreenAdapterTools {
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static void init(Context context) {
    }

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    public void reset(Context context) {
    }

    public void loadView(View view) {
    }
}
