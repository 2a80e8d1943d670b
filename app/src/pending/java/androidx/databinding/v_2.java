/*
 * Holds a kind code and a y_2 built for this object from the given binder, id and reference queue.
 * Both constructor branches build the same y_2, so the kind matters only to the later switches.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public final class v_2 implements m_2 {
    public final int c_4;
    public final y_2 d;

    private final void d(androidx.lifecycle.w_2 owner) {
    }

    private final void e(androidx.lifecycle.w_2 owner) {
    }

    public v_2(x_2 binder, int id, ReferenceQueue referenceQueue, int kind) {
        this.c_4 = kind;
        switch (kind) {
            case 1:
                this.d = new y_2(binder, id, this, referenceQueue);
                return;
            default:
                this.d = new y_2(binder, id, this, referenceQueue);
                return;
        }
    }

    @Override
    public final void a(Object target) {
        switch (this.c_4) {
            case 0:
                c.b_2.u(target);
                throw null;
            default:
                c.b_2.u(target);
                throw null;
        }
    }

    @Override
    public final void b(Object target) {
        switch (this.c_4) {
            case 0:
                c.b_2.u(target);
                throw null;
            default:
                c.b_2.u(target);
                throw null;
        }
    }

    @Override
    public final void c(androidx.lifecycle.w_2 owner) {
        int kind = this.c_4;
    }
}
