// Stand-in for Play Billing's internal API-success log proto (Play Billing, not served).
package com.google.android.gms.internal.play_billing;

public class zzff {
    public static Builder zzv() {
        return new Builder();
    }

    public static class Builder {
        public Builder zzj(int type) {
            return this;
        }

        public Object zzc() {
            return new zzff();
        }
    }
}
