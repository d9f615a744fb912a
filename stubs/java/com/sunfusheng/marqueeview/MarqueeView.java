// Stand-in for sunfusheng MarqueeView (com.sunfusheng.marqueeview): a ViewFlipper that shows its
// child views (e.g. TextViews from the layout) one after another, flipping every 3 s. The code
// calls none of its methods.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setAutoStart(true);
    }
}
