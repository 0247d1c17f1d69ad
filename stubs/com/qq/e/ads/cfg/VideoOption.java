// Stand-in for the GDT ad SDK (com.qq.e), which no registry here serves: only the members the
// app calls. See standin.AdStandIn.
package com.qq.e.ads.cfg;

/** Video playing options: the placeholder plays no video. */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
