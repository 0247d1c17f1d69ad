// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves:
// only the members the app calls. See standin.AdStandIn.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options: the stand-in is one network and has none to apply. */
public class MediationAdSlot {
    public static class Builder {
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setSplashShakeButton(boolean shakeButton) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
