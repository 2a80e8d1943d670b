/*
 * Adds itself as a property-changed callback on a j target in b, and removes itself in a. c
 * ignores owner changes. Its y_2 field c is what o_2 reads when a change arrives.
 */
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public final class w_2 extends i_2 implements m_2 {
    public final y_2 c;

    public w_2(x_2 binder, int localFieldId, ReferenceQueue referenceQueue) {
        this.c = new y_2(binder, localFieldId, this, referenceQueue);
    }

    @Override
    public final void a(Object target) {
        ((j) target).removeOnPropertyChangedCallback(this);
    }

    @Override
    public final void b(Object target) {
        ((j) target).addOnPropertyChangedCallback(this);
    }

    @Override
    public final void c(androidx.lifecycle.w_2 owner) {
    }
}
