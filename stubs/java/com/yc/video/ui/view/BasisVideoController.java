// Stand-in for yc VideoPlayer's BasisVideoController (com.yc.video.ui.view): the layer shown over
// the video, here only the thumbnail image.
package com.yc.video.ui.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BasisVideoController extends FrameLayout {
    private final ImageView thumb;

    public BasisVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return thumb;
    }
}
