/*
 * Links one target to a binding through a y_2 built with this object, and keeps the owner only as
 * a weak reference in d. b attaches this object to the target through e with the current owner, a
 * detaches it through j, c moves it to a new owner, and onChanged forwards each change to
 * handleFieldChange.
 */
package androidx.databinding;

import androidx.lifecycle.E_2;
import androidx.lifecycle.I_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class s_2 implements I_2, m_2 {
    public WeakReference d = null;
    public final y_2 c;

    public s_2(x_2 binder, int localFieldId, ReferenceQueue referenceQueue) {
        c = new y_2(binder, localFieldId, this, referenceQueue);
    }

    @Override
    public final void a(Object target) {
        ((E_2) target).j(this);
    }

    @Override
    public final void b(Object target) {
        E_2 liveData = (E_2) target;
        Reference ownerRef = this.d;
        androidx.lifecycle.w_2 owner;
        if (ownerRef == null) {
            owner = null;
        } else {
            owner = (androidx.lifecycle.w_2) ownerRef.get();
        }
        // With no owner, or a collected one, nothing is attached until c supplies an owner.
        if (owner != null) {
            liveData.e(owner, this);
        }
    }

    @Override
    public final void c(androidx.lifecycle.w_2 newOwner) {
        Reference ownerRef = this.d;
        androidx.lifecycle.w_2 oldOwner = ownerRef == null ? null : (androidx.lifecycle.w_2) ownerRef.get();
        E_2 liveData = (E_2) this.c.c;
        if (liveData != null) {
            // The target detaches this object only while an old owner is still reachable.
            if (oldOwner != null) {
                liveData.j(this);
            }
            if (newOwner != null) {
                liveData.e(newOwner, this);
            }
        }
        // A null owner leaves d as it was, so the earlier owner stays recorded.
        if (newOwner != null) {
            this.d = new WeakReference<>(newOwner);
        }
    }

    @Override
    public final void onChanged(Object value) {
        y_2 listener = this.c;
        x_2 bindee = (x_2) listener.get();
        if (bindee == null) {
            listener.a();
        }
        if (bindee != null) {
            Object target = listener.c;
            // Always passes 0 as the third argument, together with the field id b and target c
            // stored in the listener.
            bindee.handleFieldChange(listener.b, target, 0);
        }
    }
}
