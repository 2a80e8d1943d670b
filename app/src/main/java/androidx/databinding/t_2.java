/*
 * Runs a binding's pending bindings each time a lifecycle reaches ON_START. The ViewDataBinding is
 * held only weakly, so this observer alone does not keep it reachable.
 */
package androidx.databinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public final class t_2 implements LifecycleObserver {
    public final WeakReference c;

    public t_2(ViewDataBinding binder) {
        this.c = new WeakReference<>(binder);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        ViewDataBinding binder = (ViewDataBinding) this.c.get();
        // Once the binding has been collected, start events are ignored.
        if (binder != null) {
            binder.executePendingBindings();
        }
    }
}
