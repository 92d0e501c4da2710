// Stand-in for MoEngage's raw remote-config model (MoEngage SDK, not served): the parsed config
// values, in the order the config JSON lists them.
package com.moengage.core.internal.model;

import java.util.Set;

public class e {
    public final String a, b, c, d, e, f, g, h, v, x, y;
    public final long i, j_3, l, p, t, B;
    public final int k;
    public final Set<String> n, o, q_3, r, u, w, z, A;

    /**
     * mST and dtST are taken but not stored in this stub, unlike the MoEngage config model, which
     * keeps every value.
     */
    public e(String a, String b, String c, String d, String e, String f, String g, String h, long i, long j_3, int k,
            long l, long mST, Set<String> n, Set<String> o, long p, Set<String> q_3, Set<String> r, long dtST, long t,
            Set<String> u, String v, Set<String> w, String x, String y, Set<String> z, Set<String> A, long B) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j_3 = j_3;
        this.k = k;
        this.l = l;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q_3 = q_3;
        this.r = r;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }
}
