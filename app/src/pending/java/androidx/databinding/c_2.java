/*
 * Keeps a list of callbacks and hands each one to the notifier g, while allowing removals during a
 * notification. A removal made while the depth f is above zero only sets a bit for that list
 * index: in d for indexes 0 to 63, and in e's words for higher ones. Those marked entries are
 * dropped when the outermost c call finishes.
 */
package androidx.databinding;

import java.util.ArrayList;

public class c_2 implements Cloneable {
    public final b_2 g;
    public long[] e;
    public long d = 0L;
    public ArrayList c = new ArrayList<>();
    public int f;

    public c_2(b_2 notifier) {
        this.g = notifier;
    }

    public final synchronized void a(Object callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        }
        // A callback already present and unmarked is not added twice. One whose last copy is
        // marked for removal is appended again, because the marked slot will be dropped.
        int index = this.c.lastIndexOf(callback);
        if (index < 0 || b(index)) {
            this.c.add(callback);
        }
    }

    /**
     * Example: index 70 reads bit 6 of e[0]. Any index beyond e's words, or any index of 64 or
     * more while e is null, reads false.
     */
    public final boolean b(int index) {
        long bits = this.d;
        long bitMask = 1;
        if (index < 64) {
            bitMask <<= index;
        } else if (this.e != null) {
            long[] highBits = this.e;
            int highIndex = (index / 64) - 1;
            if (highIndex < highBits.length) {
                long word = highBits[highIndex];
                bitMask <<= index % 64;
                bits = word;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return (bits & bitMask) != 0;
    }

    public final synchronized void c(int arg, Object sender) {
        this.f++;
        // The size is taken before notifying, so callbacks added during this pass are first
        // reached on the next call.
        int listenersSize = this.c.size();
        int maxIndex = this.e == null ? -1 : this.e.length - 1;
        e(arg, maxIndex, sender);
        // Covers indexes past the bit words, none of them marked. The start is 64 when e is null
        // and 128 when e has one word.
        d(sender, arg, (maxIndex + 2) * 64, listenersSize, 0L);
        this.f--;
        // Only the outermost call removes entries, because a nested notification would otherwise
        // shift indexes that the outer loops still use.
        if (this.f == 0) {
            if (this.e != null) {
                // Removing the highest words first and d last keeps every lower index valid until
                // its own turn.
                for (int i = this.e.length - 1; i >= 0; i--) {
                    long bits = this.e[i];
                    if (bits != 0) {
                        g(bits, (i + 1) * 64);
                        this.e[i] = 0;
                    }
                }
            }
            if (this.d != 0) {
                g(this.d, 0);
                this.d = 0;
            }
        }
    }

    @Override
    public final Object clone() {
        c_2 clone;
        synchronized (this) {
            clone = null;
            try {
                clone = (c_2) super.clone();
                clone.d = 0;
                clone.e = null;
                clone.f = 0;
                // The clone gets its own list holding only unmarked callbacks, with its bits and
                // depth cleared.
                clone.c = new ArrayList<>();
                int listenersSize = this.c.size();
                for (int i = 0; i < listenersSize; i++) {
                    if (!b(i)) {
                        clone.c.add(this.c.get(i));
                    }
                }
            } catch (CloneNotSupportedException exc) {
                exc.printStackTrace();
            }
        }
        return clone;
    }

    public final void d(Object sender, int arg, int start, int end, long bits) {
        long bitMask = 1;
        while (start < end) {
            // Bit 0 of bits stands for index start, and a set bit skips that callback.
            if ((bits & bitMask) == 0) {
                this.g.a(this.c.get(start), arg, sender);
            }
            bitMask <<= 1;
            start++;
        }
    }

    public final void e(int arg, int index, Object sender) {
        // The recursion reaches the first 64 indexes first, so callbacks are notified in ascending
        // index order. Word index covers indexes (index + 1) * 64 up to the next 64.
        if (index < 0) {
            d(sender, arg, 0, Math.min(64, this.c.size()), this.d);
            return;
        }
        long bits = this.e[index];
        int startIndex = (index + 1) * 64;
        int endIndex = Math.min(this.c.size(), startIndex + 64);
        e(arg, index - 1, sender);
        d(sender, arg, startIndex, endIndex, bits);
    }

    public final synchronized void f(Object callback) {
        // Outside a notification the callback is removed at once. During one, its last index is
        // only marked, so the running loops keep stable positions.
        if (this.f == 0) {
            this.c.remove(callback);
            return;
        }
        int index = this.c.lastIndexOf(callback);
        if (index >= 0) {
            h(index);
        }
    }

    public final void g(long bits, int startIndex) {
        long bitMask = Long.MIN_VALUE;
        // Example: with startIndex 0 and bits 1 and 3 set, index 3 is removed before index 1, so
        // no pending position shifts.
        for (int removeItemIndex = 63 + startIndex; removeItemIndex >= startIndex; removeItemIndex--) {
            if ((bits & bitMask) != 0) {
                this.c.remove(removeItemIndex);
            }
            bitMask >>>= 1;
        }
    }

    public final void h(int index) {
        long bitMask;
        if (index < 64) {
            this.d |= 1L << index;
            return;
        }
        long[] newBitsHigh = this.e;
        // Example: index 130 maps to word 1, bit 2. e is created, or grown with its old words
        // copied, to size() / 64 words.
        int highLongIndex = (index / 64) - 1;
        if (newBitsHigh == null) {
            newBitsHigh = new long[(this.c.size() / 64)];
            this.e = newBitsHigh;
        } else if (newBitsHigh.length <= highLongIndex) {
            long[] oldBitsHigh = newBitsHigh;
            newBitsHigh = new long[(this.c.size() / 64)];
            System.arraycopy(oldBitsHigh, 0, newBitsHigh, 0, oldBitsHigh.length);
            this.e = newBitsHigh;
        }
        bitMask = 1L << (index % 64);
        newBitsHigh[highLongIndex] = bitMask | newBitsHigh[highLongIndex];
    }
}
