// Stand-in for the Google Mobile Ads SDK: video settings of native ads (blank ads have no video).
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        /**
         * Ignored here; the SDK applies it to native ad videos.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
