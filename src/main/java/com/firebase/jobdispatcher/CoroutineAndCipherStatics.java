package com.firebase.jobdispatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// R8 static holder: a coroutine launcher and the IV of the push-message cipher.
public final class CoroutineAndCipherStatics {
    // AES/CBC initialisation vector shared by MiscUtils.encodePushMessage and decodePushMessage.
    public static final byte[] PUSH_MESSAGE_IV = {0x3a, 0x11, 0x5c, 0x27, 0x68, 0x02, 0x4f, 0x71, 0x19, 0x53, 0x0d, 0x46, 0x2e, 0x7b, 0x35, 0x60};

    // launch(scope, context, block) with the default start; defaults is R8's default-argument mask (2 = start).
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
