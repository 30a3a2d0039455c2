// Stand-in for the Google Mobile Ads SDK: the view of a native ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Blank ads have no media content, so there is nothing to show. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
