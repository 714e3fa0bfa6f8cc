// Stand-in for the OPPO mobad SDK's splash parameters: only the bottom area is used, nothing leaves the machine.
package com.oppo.mobad.api.params;

import android.view.View;

public class SplashAdParams {
    public final View bottomArea;

    private SplashAdParams(Builder builder) {
        this.bottomArea = builder.bottomArea;
    }

    public static class Builder {
        private View bottomArea;

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public Builder setShowPreLoadPage(boolean showPreLoadPage) {
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            this.bottomArea = bottomArea;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
