// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): from(html)...into(textView) puts the
// HTML into the TextView through android.text.Html, at once and without loading images, so there
// is no image cache to set up (initCacheDir), no image border to draw (showBorder) and nothing
// pending to drop for a bound tag (bind, clear).
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public static void clear(Object tag) {
    }

    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public void into(TextView textView) {
        if (textView == null) return;
        textView.setText(Html.fromHtml(html == null ? "" : html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
