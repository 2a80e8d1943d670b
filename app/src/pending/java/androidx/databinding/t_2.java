package androidx.databinding;

import androidx.lifecycle.J_2;

import java.lang.ref.WeakReference;

/**
 * Holds the binder weakly so this lifecycle observer does not keep the binding alive.
 */
public final class t_2 implements androidx.lifecycle.v_2 {
    public final WeakReference c;

    public t_2(x_2 binder) {
        this.c = new WeakReference<>(binder);
    }

    @J_2(androidx.lifecycle.n_2.ON_START)
    public void onStart() {
        // Pending bindings run on start; nothing happens once the binder is collected.
        x_2 binder = (x_2) this.c.get();
        if (binder != null) {
            binder.executePendingBindings();
        }
    }
}
