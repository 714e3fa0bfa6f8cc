// Stand-in for the OPPO mobad SDK's reward video parameters: the stand-in ad answers at once, so the fetch timeout is not used.
package com.oppo.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
