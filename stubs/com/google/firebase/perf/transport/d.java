// Stand-in for Firebase Performance's TransportManager (short name d; Firebase is not served): the
// fields its initialisation fills in.
package com.google.firebase.perf.transport;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class d {
    public static d v_2;
    public com.google.firebase.e g;
    public Context m;
    public String r;
    public com.google.firebase.perf.config.a_2 n;
    public c_2 o;
    public com.google.firebase.perf.application.a_2 p;
    public com.google.firebase.inject.b_2<com.google.android.datatransport.g> j;
    public a_2 k;
    public com.google.firebase.perf.v1.c_2.b_2 q;
    public final AtomicBoolean f_3 = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<b_2> e_3 = new ConcurrentLinkedQueue<>();
    public Executor l;
}
