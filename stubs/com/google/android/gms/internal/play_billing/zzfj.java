// Stand-in for Play Billing's internal billing-result log proto (Play Billing, not served).
package com.google.android.gms.internal.play_billing;

public class zzfj {
    public static Builder zzv() {
        return new Builder();
    }

    public static class Builder {
        public Builder zzi(String debugMessage) {
            return this;
        }

        public Builder zzj(int responseCode) {
            return this;
        }

        public Builder zzk(int reason) {
            return this;
        }
    }
}
