// Stand-in for Play Billing's internal API-failure log proto (Play Billing, not served).
package com.google.android.gms.internal.play_billing;

public class zzfb {
    public static Builder zzv() {
        return new Builder();
    }

    public static class Builder {
        public Builder zzi(zzfj.Builder result) {
            return this;
        }

        public Builder zzk(int eventType) {
            return this;
        }

        public Object zzc() {
            return new zzfb();
        }
    }
}
