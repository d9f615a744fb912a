// Stand-in for SmartRefreshLayout's MaterialHeader: a spinning circle in the first scheme colour.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // Only colors[0] is used here; MaterialHeader cycles through all the given colours as it
        // spins.
        if (colors.length > 0) setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }
}
