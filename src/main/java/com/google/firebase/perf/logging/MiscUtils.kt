/*
 * Gathers static helpers around one class whose interface methods do nothing. The companion object
 * holds checked Int and Long arithmetic, range builders, JSON builders and parsers for a
 * remote-config model and network requests, AES encoding and decoding of push message containers,
 * Android log output, and okio file and stack-trace utilities. parseRemoteConfig produces the
 * model that buildRemoteConfigState reads, and buildRemoteConfigState checks the model's state
 * strings through parseAllowedState, so a state that parses without error can still make the
 * second step throw. encodePushMessage and decodePushMessage work on the same container type: the
 * encrypt flag e, the action d and the request flag f written by one decide whether the other
 * decrypts and which message type it fills.
 */
package com.google.firebase.perf.logging

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import coil.decode.g

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.ConnectivityMonitor
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfj
import com.google.android.play.core.internal.w
import com.moengage.core.internal.utils.q
import com.xiaomi.mipush.sdk.o
import com.xiaomi.mipush.sdk.t
import com.xiaomi.push.a3
import com.xiaomi.push.b3
import com.xiaomi.push.c3
import com.xiaomi.push.ej
import com.xiaomi.push.i2
import com.xiaomi.push.j2
import com.xiaomi.push.k1
import com.xiaomi.push.k2
import com.xiaomi.push.n2
import com.xiaomi.push.o2
import com.xiaomi.push.r2
import com.xiaomi.push.t2
import com.xiaomi.push.u2
import com.xiaomi.push.v2
import com.xiaomi.push.x1
import com.xiaomi.push.x2
import com.xiaomi.push.z2

import io.grpc.internal.ClientStream
import io.grpc.Deadline
import io.grpc.Status

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.nio.Buffer
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.e0

import okio.Path

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements a Glide GIF-to-bytes transcoder, a Glide connectivity monitor, a gRPC ClientStream
 * and a Crashlytics analytics logger at once; every method except transcode, zza and
 * unsupportedLayout either does nothing or returns a fixed value, and none of them keeps any
 * state.
 */
class MiscUtils() :
    com.bumptech.glide.load.resource.transcode.ResourceTranscoder<GifDrawable, ByteArray>,
    ConnectivityMonitor,
    w,
    com.google.firebase.crashlytics.internal.analytics.a_2,
    ClientStream {

    /**
     * The Int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    /**
     * As a ClientStream this object never sends or receives anything: writes, flushes, cancel and
     * every setter are empty, and isReady always reports false, so callers that wait for readiness
     * never get it.
     */
    override fun halfClose() {}

    override fun writeMessage(stream: InputStream?) {}

    override fun isReady(): Boolean {
        return false
    }

    override fun setMessageCompression(flag: Boolean) {}

    override fun setFullStreamDecompression(flag: Boolean) {}

    override fun setDecompressorRegistry(value: io.grpc.DecompressorRegistry?) {}

    override fun request(value: Int) {}

    override fun setAuthority(value: String?) {}

    override fun setMaxInboundMessageSize(value: Int) {}

    override fun optimizeForDirectExecutor() {}

    /**
     * The only trace this stream leaves in timeout diagnostics is the fixed text "noop".
     */
    override fun appendTimeoutInsight(builder: io.grpc.internal.InsightBuilder) {
        builder.append("noop")
    }

    override fun setCompressor(value: io.grpc.Compressor?) {}

    // Copies the bytes backing the GIF into a byte resource.
    override fun transcode(
        resource: Resource<GifDrawable>,
        options: com.bumptech.glide.load.Options,
    ): Resource<ByteArray> {
        // asReadOnlyBuffer gives a view with its own position and limit, so reading through it
        // leaves the position of the drawable's buffer untouched.
        val buffer = resource.get().buffer.asReadOnlyBuffer()
        val bytes: ByteArray
        if (!buffer.isReadOnly && buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.limit() == buffer.array().size) {
            bytes = buffer.array()
        } else {
            // The copy takes limit() bytes starting from position 0; for example, a view with
            // limit 5000 yields a new 5000-byte array no matter where the position was.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        // The returned resource wraps the array directly, so the bytes are not copied a second
        // time.
        return com.bumptech.glide.load.resource.bytes.BytesResource(bytes)
    }

    override fun setDeadline(value: Deadline) {}

    override fun setMaxOutboundMessageSize(value: Int) {}

    /**
     * The Glide lifecycle callbacks are empty, so this monitor never registers for or reports
     * connectivity changes.
     */
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun getAttributes(): io.grpc.Attributes = io.grpc.Attributes.EMPTY

    override fun start(listener: io.grpc.internal.ClientStreamListener?) {}

    override fun flush() {}

    override fun cancel(value: Status?) {}

    /**
     * The bundle is ignored; the only effect is a debug log line, and only when the
     * FirebaseCrashlytics tag is loggable at DEBUG.
     */
    override fun o(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        /**
         * Swaps the ends and negates the step, so 1..5 (step 1) becomes 5 downTo 1 (step -1) with
         * the same elements in reverse order.
         */
        @JvmStatic
        fun reverseIntRange(
            range: IntRange,
        ): IntProgression {
            return IntProgression.fromClosedRange(range.last, range.first, -range.step)
        }

        /**
         * Throws only on null; the message becomes "<message> must not be null", and any non-null
         * value passes unchanged.
         */
        @JvmStatic
        fun checkNotNullWithMessage(
            value: Any?,
            message: String,
        ) {
            if (value == null) {
                throw NullPointerException("$message must not be null")
            }
        }

        @JvmStatic
        fun newIidExecutor(): ThreadPoolExecutor {
            // With zero core threads, a maximum of one and an unbounded queue, tasks run one at a
            // time on a single thread, which ends after 30 idle seconds and is created again for
            // the next task.
            return ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), NamedThreadFactory("firebase-iid-executor"))
        }

        /**
         * Only the exact lower-case strings "allowed" and "blocked" are accepted; null, "Allowed"
         * or an empty string all throw IllegalStateException.
         */
        @JvmStatic
        fun parseAllowedState(
            state: String?,
        ): Boolean {
            return when (state) {
                "allowed" -> true
                "blocked" -> false
                else -> throw IllegalStateException("Invalid State")
            }
        }

        @JvmStatic
        fun parseRemoteConfig(
            json: JSONObject,
        ): com.moengage.core.internal.model.e {
            // Each opt call falls back to its default when the key is absent, so an empty
            // JSONObject yields a model made only of defaults; for example, "a_s" becomes
            // "allowed" and "in_s" becomes "blocked".
            val a_s: String = json.optString("a_s", "allowed")
            val i_s: String = json.optString("i_s", "allowed")
            val g_s: String = json.optString("g_s", "allowed")
            val in_s: String = json.optString("in_s", "blocked")
            val d_t: String = json.optString("d_t", "blocked")
            val mi_p_s: String = json.optString("mi_p_s", "blocked")
            val p_f_s: String = json.optString("p_f_s", "allowed")
            val logState: String = json.optString("s_log", "blocked")
            val d_s_r_i: Long = json.optLong("d_s_r_i", 1800)
            val p_f_t: Long = json.optLong("p_f_t", 60)
            val e_b_c: Int = json.optInt("e_b_c", 30)
            val cid_ex: Long = json.optLong("cid_ex", 2419200000)
            val m_s_t: Long = json.optLong("m_s_t", 10800)
            // Array keys are turned into string sets through JsonArrayStrings.toSet; only "pt_w_o"
            // passes true as the second argument, while every other array passes false.
            val b_e: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("b_e"), false)
            val f_e: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("f_e"), false)
            val u_a_c_t: Long = json.optLong("u_a_c_t", 1800)
            val d_t_w_e: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("d_t_w_e"), false)
            val b_uid_r: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("b_uid_r"), false)
            val dt_s_t: Long = json.optLong("dt_s_t", 10800)
            val s_i_d: Long = json.optLong("s_i_d", 1800)
            val src_ext: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("src_ext"), false)
            val logLevel: String = json.optString("log_level", "no_log")
            val b_ua: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("b_ua"), false)
            val c_s: String = json.optString("c_s", "blocked")
            val in_st_s: String = json.optString("in_st_s", "blocked")
            val pt_w_o: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("pt_w_o"), true)
            val w_e: Set<String> = io.grpc.JsonArrayStrings.toSet(json.optJSONArray("w_e"), false)
            // Arguments are passed by position, so adding a key means keeping this order in step
            // with the constructor; "b_m_d_s_i" is read inline with a default of 43200.
            return com.moengage.core.internal.model.e(a_s, i_s, g_s, in_s, d_t, mi_p_s, p_f_s, logState, d_s_r_i, p_f_t, e_b_c, cid_ex, m_s_t, b_e, f_e, u_a_c_t, d_t_w_e, b_uid_r, dt_s_t, s_i_d, src_ext, logLevel, b_ua, c_s, in_st_s, pt_w_o, w_e, json.optLong("b_m_d_s_i", 43200))
        }

        // Division that rounds towards negative infinity for negative dividends.
        @JvmStatic
        fun floorDivLong(
            dividend: Long,
            divisor: Long,
        ): Long {
            // Worked example: -7 and 2 give ((-7 + 1) / 2) - 1 = -3 - 1 = -4, which is the floor
            // of -3.5, where plain division would give -3; 7 and 2 take the first branch and give
            // 3.
            return if (dividend >= 0) dividend / divisor else ((dividend + 1) / divisor) - 1
        }

        @JvmStatic
        fun coerceInLong(
            value: Long,
            minimum: Long,
            maximum: Long,
        ): Long {
            // An empty range is rejected before any comparison, so coerceInLong(5, 10, 0) throws
            // even though 5 lies between the two bounds.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            } else if (value < minimum) {
                return minimum
            } else {
                // Example: 15 in 0..10 gives 10, -3 gives 0, and 7 is returned as it is.
                return if (value > maximum) maximum else value
            }
        }

        @JvmStatic
        fun toIntChecked(
            value: Long,
        ): Int {
            // Example: 2147483648 (Int.MAX_VALUE + 1) fails the upper test and throws, while
            // -2147483648 passes and converts exactly.
            if (value <= Int.MAX_VALUE && value >= Int.MIN_VALUE) {
                return value.toInt()
            }
            throw ArithmeticException("Calculation overflows an int: $value")
        }

        @JvmStatic
        fun buildImageLoader(
            context: Context,
        ): coil.ImageLoader {
            // No options are set on the builder, so the loader uses Coil's defaults for the given
            // context.
            val builder = coil.ImageLoader.Builder(context)
            return builder.build()
        }

        @JvmStatic
        fun checkedSubtractLong(
            first: Long,
            second: Long,
        ): Long {
            val signXor =
                first xor second
            // Subtraction can only overflow when the operands have different signs, and it has
            // overflowed when the result's sign differs from first's; for example, Long.MIN_VALUE
            // - 1 wraps to Long.MAX_VALUE, both tests are negative, and the method throws.
            if (((first xor (first - second)) < 0L) && (signXor < 0L)) {
                throw ArithmeticException("Subtraction overflows a long: $first - $second")
            }
            return first - second
        }

        @JvmStatic
        fun buildBillingLogEvent(
            responseCode: Int,
            eventType: Int,
            billingResult: com.android.billingclient.api.g,
        ): zzfb {
            // The result message is filled from billingResult.a, billingResult.b and responseCode,
            // then nested in the event together with eventType; zzc builds the immutable message,
            // which is cast to the event type.
            val eventBuilder = zzfb.zzv()
            val resultBuilder = zzfj.zzv()
            resultBuilder.zzj(billingResult.a)
            resultBuilder.zzi(billingResult.b)
            resultBuilder.zzk(responseCode)
            eventBuilder.zzi(resultBuilder)
            eventBuilder.zzk(eventType)
            return eventBuilder.zzc() as zzfb
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildRequestMetaJson(
            request: com.moengage.core.internal.model.network.a_2,
        ): JSONObject {
            val jsonObject = JSONObject()
            // The chain of casts fixes the shapes request.i and its field f must have; if either
            // holds another type, this throws ClassCastException before any key is written.
            jsonObject.put("query_params", ((request.i as androidx.core.provider.f).f as com.moengage.core.internal.utils.n).a)
            val integrations = request.j as List<*>
            // "meta" is only present when the integration list has entries, so consumers must
            // handle a payload that has only "query_params".
            if (integrations.isNotEmpty()) {
                val meta = JSONObject()
                meta.put("integrations", q.e(integrations))
                jsonObject.put("meta", meta)
            }
            return jsonObject
        }

        @JvmStatic
        fun intRangeUntil(
            start: Int,
            endExclusive: Int,
        ): IntRange {
            // The check keeps endExclusive - 1 from wrapping to Int.MAX_VALUE; for example, start
            // 0 and endExclusive Int.MIN_VALUE gives an empty range instead of 0..2147483647, and
            // (3, 3) gives 3..2, which is also empty.
            return if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)
        }

        @JvmStatic
        fun checkedMultiplyLong(
            first: Long,
            second: Long,
        ): Long {
            // Factors of 1 and 0 return early, so the division check below never divides by zero
            // and never runs for trivial products.
            if (second == 1L) {
                return first
            } else if (first == 1L) {
                return second
            } else if (first != 0L && second != 0L) {
                val result = first * second
                // Dividing the product back by second finds most wraparounds; MIN_VALUE * -1 is
                // tested on its own because it wraps back to MIN_VALUE, and that division would
                // itself overflow. Example: 4611686018427387904 * 2 wraps to Long.MIN_VALUE, the
                // division gives -4611686018427387904 instead of first, and the method throws.
                if (result / second != first || first == Long.MIN_VALUE && second == -1L || second == Long.MIN_VALUE && first == -1L) {
                    throw ArithmeticException("Multiplication overflows a long: $first * $second")
                }
                return result
            } else {
                return 0
            }
        }

        @JvmStatic
        fun clampInt(
            value: Int,
            minimum: Int,
            maximum: Int,
        ): Int {
            // Unlike coerceInInt, this does not check the bounds; when minimum is greater than
            // maximum, values below minimum give minimum and every other value gives maximum.
            if (value < minimum) return minimum
            return if (value > maximum) maximum else value
        }

        // Escapes the bytes like a C string literal; unprintable bytes become octal escapes.
        @JvmStatic
        fun escapeBytes(
            bytes: com.google.protobuf.ByteString,
        ): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // Masking with 0xff turns signed bytes into 0..255, so byte -1 is handled as 255
                // rather than as a negative number.
                val value = bytes.byteAt(i).toInt() and 0xff
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    0xB -> builder.append("\\v")
                    else -> if (value in 32..126) {
                        builder.append(value.toChar())
                    } else {
                        // The three digits are bits 7-6, 5-3 and 2-0 of the byte added to '0'; for
                        // example, 200 (binary 11001000) gives 3, 1 and 0, written as \310, and
                        // byte 0 becomes \000.
                        builder.append('\\')
                        builder.append((48 + (value ushr 6 and 3)).toChar())
                        builder.append((48 + (value ushr 3 and 7)).toChar())
                        builder.append((48 + (value and 7)).toChar())
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun buildResponseCodeEvent(
            responseCode: Int,
        ): zzff {
            // Only the response code is set before the message is built.
            val builder = zzff.zzv()
            builder.zzj(responseCode)
            return builder.zzc() as zzff
        }

        @JvmStatic
        fun coerceInInt(
            value: Int,
            minimum: Int,
            maximum: Int,
        ): Int {
            // Same rules as coerceInLong: an empty range throws first, then the value is clamped,
            // so 12 in 0..10 gives 10.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            } else if (value < minimum) {
                return minimum
            } else {
                return if (value > maximum) maximum else value
            }
        }

        @JvmStatic
        fun compareLongs(
            first: Long,
            second: Long,
        ): Int {
            // Returns exactly -1, 0 or 1, never the difference, so there is no subtraction that
            // could overflow for values far apart such as Long.MIN_VALUE and Long.MAX_VALUE.
            return if (first < second) -1 else if (first > second) 1 else 0
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildNetworkRequestJson(
            request: com.moengage.core.internal.model.network.b_2,
        ): JSONObject {
            val requestData = request.i
            // When requestData.e holds a JSONObject, that same object gets the "meta" and
            // "query_params" keys and is returned, so the request's own payload is changed;
            // otherwise a new object is used.
            val payload = requestData.e as JSONObject? ?: JSONObject()
            val metaSection = requestData.f_3 as androidx.coordinatorlayout.widget.a_2
            val meta = JSONObject()
            meta.put("bid", metaSection.d_3)
            meta.put("request_time", metaSection.e)
            val pref = metaSection.f as com.android.billingclient.api.w
            val devPref = JSONObject()
            // "e_t_p" is written as the negation of pref.a, so a true flag is sent as false.
            devPref.put("e_t_p", !pref.a)
            meta.put("dev_pref", devPref)
            val integrations = metaSection.g as List<*>
            // As in buildRequestMetaJson, "integrations" is only added when the list has entries,
            // but here "meta" is always written because it also carries "bid", "request_time" and
            // "dev_pref".
            if (integrations.isNotEmpty()) {
                meta.put("integrations", q.e(integrations))
            }
            payload.put("meta", meta)
            payload.put("query_params", requestData.g)
            return payload
        }

        @JvmStatic
        fun collectWithContext(
            context: kotlin.coroutines.CoroutineContext,
            value: Any?,
            threadState: Any?,
            block: (Any?, Any?) -> Any?,
            continuation: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            // Each thread-context element of the context is installed for the block and restored after it.
            val oldValues =
                context.fold(listOf<Pair<ThreadContextElement<Any?>, Any?>>()) { olds, element ->
                    @Suppress("UNCHECKED_CAST")
                    val threadElement = element as? ThreadContextElement<Any?>
                    // updateThreadContext installs the element's value on the current thread and
                    // returns what it replaced, so each pair keeps exactly what must be put back
                    // later.
                    if (threadElement == null) olds else olds + (threadElement to threadElement.updateThreadContext(context))
                }
            try {
                // The wrapper reports the same context as the caller and passes every result
                // straight on to the original continuation.
                val wrapped = kotlin.coroutines.Continuation(context) { result: Result<Any?> -> continuation.resumeWith(result) }
                return block.invoke(value, wrapped)
            } finally {
                // Restoring in reverse order undoes nested changes the opposite way they were
                // made, and the finally block restores them even when the block throws.
                oldValues.asReversed().forEach { (element, old) -> element.restoreThreadContext(context, old) }
            }
        }

        @JvmStatic
        fun intRangeWithStep(
            range: IntRange,
            step: Int,
        ): IntProgression {
            if (step > 0) {
                // The step's sign follows the range's own direction and only its size comes from
                // the argument; for example, 1..10 with step 3 gives 1, 4, 7, 10.
                return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
            } else {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
        }

        @JvmStatic
        fun checkedAddLong(
            first: Long,
            second: Long,
        ): Long {
            val signXor =
                first xor second
            val sum = first + second
            // Addition can only overflow when both operands have the same sign, which the
            // non-negative xor shows, and it has overflowed when the sum's sign differs from
            // first's; for example, Long.MAX_VALUE + 1 wraps negative and throws.
            if (((first xor sum) < 0L) && (signXor >= 0L)) {
                throw ArithmeticException("Addition overflows a long: $first + $second")
            }
            return sum
        }

        @JvmStatic
        fun encodePushMessage(
            context: Context?,
            message: c3,
            action: x1,
            encrypt: Boolean,
            appId: String?,
            packageName: String?,
            isRequest: Boolean,
        ): o2? {
            // If serialization returns null, a log line is written and the method returns null
            // before any container is created.
            var bytes = b3.c(message) ?: run {
                com.xiaomi.channel.commonutils.logger.b_2.b("invoke convertThriftObjectToBytes method, return null.")
                return null
            }
            val container = o2()
            if (encrypt) {
                val regSecret = com.xiaomi.mipush.sdk.h.b(context).b.d
                // Encryption needs the registration secret stored for the context; when it is
                // empty, the method returns null rather than sending unencrypted bytes marked as
                // encrypted.
                if (TextUtils.isEmpty(regSecret)) {
                    com.xiaomi.channel.commonutils.logger.b_2.b("regSecret is empty, return null")
                    return null
                }
                val keyBytes = com.xiaomi.push.b_2.a(regSecret)
                try {
                    val secretKeySpec = SecretKeySpec(keyBytes, "AES")
                    val ivParameterSpec = IvParameterSpec(com.firebase.jobdispatcher.CoroutineAndCipherStatics.PUSH_MESSAGE_IV)
                    // AES in CBC mode with PKCS5 padding and the shared IV from
                    // CoroutineAndCipherStatics; decodePushMessage uses the same cipher settings,
                    // so the two must stay the same.
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
                    bytes = cipher.doFinal(bytes)
                } catch (e: Exception) {
                    com.xiaomi.channel.commonutils.logger.b_2.h("encryption error. ")
                    return null
                }
            }
            // The target is filled with fixed values, 5 for d and "fakeid" for e, and is not built
            // from the arguments.
            val target = i2()
            target.d = 5L
            target.e = "fakeid"
            container.j = target
            container.g = java.nio.ByteBuffer.wrap(bytes)
            container.d = action
            container.f = isRequest
            // The bits in l are set next to the primitive fields f and e they go with;
            // decodePushMessage reads e to decide whether to decrypt and f to pick the
            // notification type.
            container.l.set(1, true)
            container.i = appId
            container.e = encrypt
            container.l.set(0, true)
            container.h = packageName
            return container
        }

        @JvmStatic
        fun equalsNullSafe(
            first: Any?,
            second: Any?,
        ): Boolean {
            // Both null gives true and exactly one null gives false; only when both are non-null
            // is equals called, so first's equals never receives null.
            return when (first) {
                null -> second == null
                else -> if (second == null) {
                    false
                } else {
                    first == second
                }
            }
        }

        @JvmStatic
        fun buildRemoteConfigState(
            remoteConfig: com.moengage.core.internal.model.e,
        ): com.moengage.core.internal.remoteconfig.a_2 {
            // Copies the static default sets before adding the configured entries, so the shared
            // defaults are never changed and each call starts again from them.
            val fE = HashSet(com.moengage.core.internal.remoteconfig.b_2.a)
            fE.addAll(remoteConfig.o)
            val dTWE = HashSet(com.moengage.core.internal.remoteconfig.b_2.b)
            dTWE.addAll(remoteConfig.q_3)
            // Every parseAllowedState call here throws on a string other than "allowed" or
            // "blocked", so one bad state anywhere in the model aborts the whole build.
            val aSAllowed = parseAllowedState(remoteConfig.a)
            val iSAllowed = parseAllowedState(remoteConfig.b)
            // Only validated; these states are not used further.
            parseAllowedState(remoteConfig.c)
            parseAllowedState(remoteConfig.d)
            parseAllowedState(remoteConfig.e)
            parseAllowedState(remoteConfig.f)
            val cSAllowed = parseAllowedState(remoteConfig.x)
            val pushRestrictionConfig = com.moengage.core.internal.model.remoteconfig.c_2(iSAllowed, cSAllowed)
            val dSRI = remoteConfig.i
            val pFT = remoteConfig.j_3
            val eBC = remoteConfig.k
            val bE = remoteConfig.n
            // This value and s_i_d below are multiplied by 1000 before use; for example, the
            // parser's default of 1800 becomes 1800000.
            val uACT = remoteConfig.p * 1000
            val bUidR = remoteConfig.r
            val bUa = remoteConfig.w
            val pFSAllowed = parseAllowedState(remoteConfig.g)
            val wE = HashSet(remoteConfig.A)
            val bMDSI = remoteConfig.B
            val dataTrackingConfig = com.moengage.core.internal.model.remoteconfig.b_2(dSRI, pFT, eBC, bE, fE, uACT, dTWE, bUidR, bUa, pFSAllowed, wE, bMDSI)
            val sID = remoteConfig.t * 1000
            val srcExt = remoteConfig.u
            val sessionConfig = com.moengage.core.internal.model.remoteconfig.a_2(sID, srcExt)
            val cidEx = remoteConfig.l
            val ptWO = remoteConfig.z
            val cidConfig = com.moengage.core.internal.model.remoteconfig.d(cidEx, ptWO)
            // A log level name that is not in the lookup map gives null and falls back to 0.
            val logLevel = com.moengage.core.internal.logger.d.a.get(remoteConfig.v)
            val logConfig = g(
                logLevel ?: 0,
                parseAllowedState(remoteConfig.h),
            )
            val defaultConfig = e0()
            val inStConfig = com.android.billingclient.api.w(parseAllowedState(remoteConfig.y))
            return com.moengage.core.internal.remoteconfig.a_2(
                aSAllowed,
                pushRestrictionConfig,
                dataTrackingConfig,
                sessionConfig,
                cidConfig,
                logConfig,
                defaultConfig,
                inStConfig,
            )
        }

        @JvmStatic
        fun checkedAddInt(
            first: Int,
            second: Int,
        ): Int {
            val signXor = first xor second
            if (first xor (first + second) < 0 && signXor >= 0) {
                throw ArithmeticException("Addition overflows an int: $first + $second")
            }
            return first + second
        }

        @JvmStatic
        @Throws(o::class, ej::class)
        fun decodePushMessage(
            context: Context,
            container: o2,
        ): c3? {
            val message: c3?
            val bytes: ByteArray =
                if (container.e) {
                    val pushType = t.ASSEMBLE_PUSH_FCM
                    val metaInfo = container.k
                    val extras = metaInfo?.m
                    val assemblePushType = extras?.get("assemble_push_type")
                    val digest: ByteArray?
                    if ("FCM".equals(assemblePushType, ignoreCase = true)) {
                        val sharedPreferences =
                            context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE)
                        val tokenKey = com.xiaomi.mipush.sdk.w.b(pushType)
                        val token: String? =
                            if (!TextUtils.isEmpty(tokenKey)) {
                                sharedPreferences.getString(tokenKey, "")
                            } else {
                                null
                            }
                        digest =
                            if (!TextUtils.isEmpty(token)) {
                                try {
                                    MessageDigest.getInstance("MD5").run {
                                        update(token!!.toByteArray())
                                        digest()
                                    }
                                } catch (_: Exception) {
                                    null
                                }
                            } else {
                                null
                            }
                    } else {
                        digest = null
                    }
                    // Falls back to the registration secret when no FCM token digest is available.
                    val secretKey = digest ?: com.xiaomi.push.b_2.a(com.xiaomi.mipush.sdk.h.b(context).b.d)
                    try {
                        val encrypted = container.a()
                        val secretKeySpec = SecretKeySpec(secretKey, "AES")
                        val ivParameterSpec = IvParameterSpec(com.firebase.jobdispatcher.CoroutineAndCipherStatics.PUSH_MESSAGE_IV)
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
                        cipher.doFinal(encrypted)
                    } catch (e: Exception) {
                        // Every decryption failure, including a key of the wrong length, is
                        // wrapped in o, which the method declares; unlike encodePushMessage,
                        // decoding fails by throwing rather than by returning null.
                        throw o(e)
                    }
                } else {
                    container.a()
                }
            val action = container.d
            val isRequest = container.f
            // The action picks the message type to fill; SetConfig and Command both use n2, and an
            // action with no case gives null, so the bytes are never deserialized.
            when (action) {
                x1.Registration -> message = t2()

                x1.UnRegistration -> message = z2()

                x1.Subscription -> message = x2()

                x1.UnSubscription -> message = a3()

                x1.SendMessage -> message = v2()

                x1.AckMessage -> message = j2()

                x1.SetConfig -> message = n2()
                x1.ReportFeedback -> message = u2()
                x1.Notification -> {
                    // A Notification container that is a request is read as r2; otherwise it is
                    // read as k2 with bit 0 of its n set before the bytes are read into it.
                    if (isRequest) {
                        message = r2()
                    } else {
                        val notification = k2()
                        message = notification
                        notification.n.set(0, true)
                    }
                }

                x1.Command -> message = n2()
                else -> message = null
            }
            // The decrypted or raw bytes are read into the chosen message, and the filled message
            // is returned.
            message?.let { b3.b(it, bytes) }
            return message
        }

        @JvmStatic
        fun logMessage(
            logLevel: Int,
            tag: String,
            prefix: String,
            message: String,
            exception: Throwable?,
        ) {
            var fullMessage =
                message
            // The prefix is joined with a single space only when it has visible characters, so a
            // blank prefix leaves the message as it was.
            if (!prefix.isBlank()) {
                fullMessage = "$prefix $message"
            }
            // This check looks at the original message, not the prefixed one, so a blank message
            // is never logged even when a prefix is given.
            if (message.isBlank()) {
                return
            }
            // 1 is error (with the throwable when there is one), 2 warn, 3 info, 4 debug and 5
            // verbose; any other level logs nothing, and exception is only used at level 1.
            when (logLevel) {
                1 ->
                    if (exception != null) Log.e(tag, fullMessage, exception) else Log.e(
                        tag,
                        fullMessage,
                    )

                2 ->
                    Log.w(tag, fullMessage)

                3 ->
                    Log.i(tag, fullMessage)

                4 -> {
                    // Log the debug message in chunks of 4000 characters
                    while (fullMessage.isNotEmpty() && fullMessage.length > 4000) {
                        Log.println(Log.DEBUG, tag, fullMessage.substring(0, 4000))
                        fullMessage = fullMessage.substring(4000)
                    }
                    // After the loop at most 4000 characters remain; for example, a 9000-character
                    // message prints as 4000, 4000 and then 1000 characters.
                    Log.println(Log.DEBUG, tag, fullMessage)
                }

                5 -> {
                    // Log the verbose message in chunks of 4000 characters
                    while (fullMessage.isNotEmpty() && fullMessage.length > 4000) {
                        Log.println(Log.VERBOSE, tag, fullMessage.substring(0, 4000))
                        fullMessage = fullMessage.substring(4000)
                    }
                    Log.println(Log.VERBOSE, tag, fullMessage)
                }

                else ->
                    Unit
            }
        }

        @JvmStatic
        fun checkedMultiplyByInt(
            factor: Int,
            value: Long,
        ): Long {
            // The factor -1 has its own case because negating Long.MIN_VALUE wraps back to itself,
            // which the division check below cannot detect.
            return when (factor) {
                0 -> 0L
                1 -> value
                -1 -> if (value == Long.MIN_VALUE) throw ArithmeticException("Multiplication overflows a long: $value * ${-1}") else -value
                else -> {
                    val product = value * factor.toLong()
                    // Dividing the product back by the factor finds a wrap; for example,
                    // Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 is not Long.MAX_VALUE, so it
                    // throws.
                    if (product / factor.toLong() != value) throw ArithmeticException("Multiplication overflows a long: $value * $factor")
                    product
                }
            }
        }

        // Network failures are not worth a stack trace, so they yield an empty string.
        @JvmStatic
        fun stackTraceToString(
            exception: Throwable?,
        ): String {
            var throwable: Throwable? = exception
            if (exception == null) {
                return ""
            }
            // The whole cause chain is searched, so an UnknownHostException nested several levels
            // deep still gives an empty string for the outer exception.
            while (throwable != null) {
                if (throwable is UnknownHostException) {
                    return ""
                }
                throwable = throwable.cause
            }
            val stringWriter =
                StringWriter()
            val printWriter =
                PrintWriter(stringWriter)
            // The trace is printed from the original exception, so it includes every cause, not
            // just the point where the search stopped.
            exception.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        @JvmStatic
        fun formatMinutesSeconds(
            seconds: Float,
        ): String {
            // Whole minutes, then seconds padded to two digits, with fractions cut off; for
            // example, 125.7 gives "2:05". The default locale is used for the digits.
            return String.format("%d:%02d", (seconds / 60).toInt(), (seconds % 60).toInt())
        }

        @JvmStatic
        fun deleteRecursively(
            fileSystem: okio.FileSystem,
            dir: Path,
        ) {
            // A missing directory is treated as already deleted and returns without error.
            val children = try {
                fileSystem.list(dir)
            } catch (e: FileNotFoundException) {
                return
            }
            var exception: IOException? = null
            for (path in children) {
                try {
                    // Subdirectories are emptied first because delete on a directory that still
                    // has entries fails.
                    if (fileSystem.metadata(path).isDirectory) {
                        deleteRecursively(fileSystem, path)
                    }
                    fileSystem.delete(path)
                } catch (e: IOException) {
                    if (exception == null) {
                        exception = e
                    }
                }
            }
            if (exception != null) throw exception
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(
            builder: StringBuilder,
            element: Any?,
            transform: ((Any?) -> Any?)?,
        ) {
            when {
                // A transform takes precedence and must return a CharSequence or null, since its
                // result is cast before appending.
                transform != null -> builder.append(transform.invoke(element) as CharSequence?)
                // A null element with no transform is appended as the text "null" by
                // StringBuilder.
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }

        @JvmField
        var pendingNames: Array<String?>? = null

        @JvmField
        var cachedInstance: MiscUtils? = null

        @JvmField
        val columnNames: Array<String> =
            arrayOf(
                "_id",
                "name",
                "value",
                "last_tracked_time",
                "datatype",
            )

        @JvmField
        var workerThread: Thread? = null

        /**
         * A single shared instance created when the companion is initialized; the class itself
         * keeps no state.
         */
        @JvmField
        val INSTANCE: MiscUtils =
            MiscUtils()

        @JvmField
        val NO_DECISION: k1 = k1("NO_DECISION", 1)
    }

    fun unsupportedLayout(
        x: Float,
        y: Float,
        path: com.google.android.material.shape.ShapePath,
    ) {
        throw NullPointerException()
    }

    /**
     * Returns a new b_2 on every call rather than a cached instance.
     */
    override fun zza(): Any {
        return com.google.android.play.core.common.b_2()
    }
}
