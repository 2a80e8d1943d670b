/*
 * Adapts a segmented buffer to the d_2 read interface and turns its EOFException failures into
 * IndexOutOfBoundsException. Reads take bytes from the head of the wrapped buffer and consume them
 * as they go. The e method fills a fresh g_2 from this buffer through l with size bytes, then
 * wraps that buffer in a new adapter. The streaming write in o walks the segment chain directly,
 * adjusting the byte count and segment positions itself.
 */
package io.buffer

import Se.E_2
import Se.g_2
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer
import vb.d_2

class BufferSourceAdapter(
    val buffer: g_2
) : d_2() {

    override fun F(): Int = buffer.d.toInt()

    override fun T(size: Int) {
        try {
            buffer.a(size.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun close() {
        buffer.b()
    }

    override fun e(size: Int): d_2 {
        val prefixBuffer = g_2()
        prefixBuffer.l(buffer, size.toLong())
        return BufferSourceAdapter(prefixBuffer)
    }

    override fun j(pos: Int, buf: Int, buffer: ByteArray) {
        var offset = pos
        var remaining = buf
        // U can return fewer bytes than requested, so the loop keeps reading and advancing offset;
        // a request for 10 served as 6 then 4 takes two passes.
        while (remaining > 0) {
            val bytesRead = this.buffer.U(buffer, offset, remaining)
            // -1 means the source ran out before the remaining bytes arrived.
            if (bytesRead == -1) {
                throw IndexOutOfBoundsException(e2.a_2.n("EOF trying to read ", remaining, " bytes"))
            }
            remaining -= bytesRead
            offset += bytesRead
        }
    }

    override fun o(out: OutputStream, offset: Int) {
        z2.r_2.q(this.buffer.d, 0, offset.toLong())
        var remaining = offset.toLong()
        var s = this.buffer.c_4
        while (remaining > 0) {
            // Throws if the chain ends while bytes are still owed.
            s!!
            // Writes no more than is unread in the current segment, between b and c; with 100
            // remaining and 30 unread, it writes 30 and continues.
            val toWrite = minOf(
                remaining,
                (s.c - s.b).toLong()
            ).toInt()
            out.write(s.a, s.b, toWrite)

            s.b += toWrite
            // The count and the segment start are updated by hand, so later reads see the written
            // bytes as consumed.
            this.buffer.d -= toWrite
            remaining -= toWrite

            // a fully consumed segment is unlinked from the buffer and recycled
            if (s.b == s.c) {
                val toRecycle = s
                s = s.a()
                this.buffer.c_4 = s
                E_2.a(toRecycle)
            }
        }
    }

    override fun q(buf: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun y(): Int {
        return try {
            buffer.readByte().toInt() and 0xff
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }
}
