/*
 * Implements many single-purpose interfaces in one class, mostly as no-ops or fixed returns, and
 * adds static helpers for a timeout queue, a config factory and a calendar item style. The media
 * methods open an AssetFileDescriptor region in a retriever or an extractor. scheduleTimeout and
 * takeNextTimeout share a singly linked list that hangs off the static head Se.e_2.l, is linked
 * through f and is sorted by deadline g. scheduleTimeout must run first, because takeNextTimeout
 * dereferences the head with !!. INSTANCE is a shared instance, while createCalendarItemStyle
 * builds new ones.
 */
package app.media

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.json.JSONObject

class SharedRegistry :
    h2.c_2,
    j3.F_2,
    i.b_2,
    C4.h_2,
    N5.c_2,
    H1.c_2,
    U1.b_2,
    p3.g_2,
    C4.a_2,
    c3.h_2,
    p3.m_2,
    j4.b_2,
    R5.e_2,
    m.w_2,
    H7.b_2,
    T2.i_2,
    androidx.databinding.d_2,
    x3.a_2 {

    override fun J(o: Any?): C4.s_2 {
        return vf.d_2.B(true)
    }

    override fun a(value: Int) {}

    override fun b(menu: m.l_2?, flag: Boolean) {}

    override fun c(): Any {
        return e3.z_2()
    }

    override fun d() {}

    override fun e(source: T2.b_2?): T2.c_2? {
        return null
    }

    override fun f(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun g(source: T2.b_2?, bitmap: Bitmap?, options: Map<*, *>?, flags: Int) {}

    /**
     * Calls onStart on the listener right away during registration instead of keeping it.
     */
    override fun h(listener: p3.i_2) {
        listener.onStart()
    }

    override fun i(): String? {
        return null
    }

    override fun j(task: C4.s_2?): Any? {
        return null
    }

    override fun k(
        binding: androidx.databinding.x_2?,
        fieldId: Int,
        queue: ReferenceQueue<*>?,
    ): androidx.databinding.y_2 {
        // Builds a v_2 from the binding, field id and reference queue with a fixed 1, and returns
        // only its d member.
        return androidx.databinding.v_2(binding, fieldId, queue, 1).d
    }

    override fun l(options: ic.c_2, json: JSONObject?): R5.c_2 {
        // The JSON argument is ignored, and buildConfig also ignores options, so the result
        // depends only on the current time.
        return buildConfig(options)
    }

    override fun m(listener: p3.i_2?) {}

    override fun n(context: Context?, name: String?): Int {
        return j4.d_2.a(context, name)
    }

    override fun o(menu: m.l_2?): Boolean {
        return false
    }

    override fun p() {}

    override fun q(id: Int, value: Any?) {}

    override fun r(exception: H1.b_2): Any? {
        // Rethrows the given exception, so this path never returns a value.
        throw exception
    }

    override fun s(retriever: MediaMetadataRetriever, source: Any?) {
        // Throws ClassCastException unless source is an AssetFileDescriptor; passing startOffset
        // and length limits reading to that descriptor's region of the file.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun t(time: Long, text: String?) {}

    override fun u(): String {
        return "feature_sdk"
    }

    override fun v(context: Context?, name: String?, flag: Boolean): Int {
        return j4.d_2.d(context, name, flag)
    }

    @Throws(IOException::class)
    override fun w(extractor: MediaExtractor, source: Any?) {
        // Uses the same cast and region handling as s, but for a MediaExtractor; setDataSource can
        // throw the declared IOException.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    companion object {
        @JvmField
        val INSTANCE = SharedRegistry()

        @JvmStatic
        fun buildConfig(options: ic.c_2): R5.c_2 {
            // options is not read; the first value is a wall-clock time 3,600,000 ms (one hour)
            // past now, and the rest are fixed constants.
            return R5.c_2(
                (System.currentTimeMillis() + 3600000),
                R5.b_2(8),
                R5.a_2(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun scheduleTimeout(timeout: Se.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The head node and the watchdog thread are created on first use.
            if (Se.e_2.l == null) {
                Se.e_2.l = Se.e_2()
                val watchdog: Thread = Se.b_2("Okio Watchdog")
                // The daemon flag lets the process exit while this thread is still waiting.
                watchdog.isDaemon = true
                watchdog.start()
            }
            val now = System.nanoTime()

            when {
                // With both a timeout and a deadline the earlier one wins: a 5 s timeout and a
                // deadline 3 s away give g = now + 3 s.
                timeoutNanos != 0L && hasDeadline -> timeout.g = min(timeoutNanos, timeout.c() - now) + now
                timeoutNanos != 0L -> timeout.g = timeoutNanos + now
                // With only a deadline, g is the absolute value from c(); having neither is
                // rejected with AssertionError.
                hasDeadline -> timeout.g = timeout.c()
                else -> throw AssertionError()
            }

            // The queue stays ordered by remaining time.
            val remainingNanos = timeout.g - now
            var prev = Se.e_2.l!!
            // Skips past nodes due no later than this one, so a node with an equal remaining time
            // goes after the existing ones.
            while (prev.f != null && remainingNanos >= prev.f!!.g - now) {
                prev = prev.f!!
            }

            timeout.f = prev.f
            prev.f = timeout
            // Signals only when the new node became first, since only then is the waiting side's
            // current wait too long.
            if (prev === Se.e_2.l) {
                Se.e_2.i.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): Se.e_2? {
            // Reads the first real node after the head without removing it yet.
            val timeout = Se.e_2.l!!.f
            if (timeout == null) {
                val start = System.nanoTime()
                Se.e_2.i.await(Se.e_2.j, TimeUnit.MILLISECONDS)

                // Returns the head itself to report that the list stayed empty for at least
                // Se.e_2.k nanoseconds; null means nothing is ready yet.
                return if (Se.e_2.l!!.f == null && System.nanoTime() - start >= Se.e_2.k) {
                    Se.e_2.l
                } else {
                    null
                }
            }

            val waitNanos = timeout.g - System.nanoTime()

            // If the node is not yet due, this waits up to its remaining time and returns null, so
            // the caller reads the list again after it may have changed.
            if (waitNanos > 0L) {
                Se.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The due node is unlinked from the front, its link is cleared and its e is set to 2
            // before it is returned.
            Se.e_2.l!!.f = timeout.f
            timeout.f = null
            timeout.e = 2
            return timeout
        }

        @JvmStatic
        fun createCalendarItemStyle(context: Context, calendarItemStyle: Int): SharedRegistry {
            // Rejects a zero style resource id with the given message before any attribute is
            // read.
            t2.i_2.h("Cannot create a CalendarItemStyle with a styleResId of 0", calendarItemStyle != 0)

            val attributes = context.obtainStyledAttributes(calendarItemStyle, D4.a_2.m)
            // Attribute indices 0, 2, 1 and 3 supply left, top, right and bottom in that order; a
            // missing value gives 0.
            val left = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val right = attributes.getDimensionPixelOffset(1, 0)
            val bottom = attributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(left, top, right, bottom)

            Vc.a_2.I(context, attributes, 4)
            Vc.a_2.I(context, attributes, 9)
            Vc.a_2.I(context, attributes, 7)
            attributes.getDimensionPixelSize(8, 0)
            X4.k.a(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), X4.a_2(0)).a()

            // Recycled only after all reads, because the TypedArray must not be used once
            // recycled.
            attributes.recycle()

            // The returned object is a fresh SharedRegistry; the four inset values go only to
            // t2.i_2.i.
            val style = SharedRegistry()
            t2.i_2.i(insets.left)
            t2.i_2.i(insets.top)
            t2.i_2.i(insets.right)
            t2.i_2.i(insets.bottom)
            return style
        }
    }
}
