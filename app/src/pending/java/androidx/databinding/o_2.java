/*
 * Delivers one change from the registry to a callback, with the branch chosen by the kind fixed at
 * construction. For kind 0, it reaches the y_2 inside a w_2 callback and forwards the change to
 * the object that listener's get returns.
 */
package androidx.databinding;

public final class o_2 extends b_2 {
    public final int a;

    public o_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void a(Object callback, int arg, Object sender) {
        switch (this.a) {
            case 0:
                i_2 propertyCallback = (i_2) callback;
                j observable = (j) sender;
                y_2 listener = ((w_2) propertyCallback).c;
                x_2 binding = (x_2) listener.get();
                if (binding == null) {
                    // When get returns null, listener.a() runs and the change is dropped.
                    listener.a();
                }
                // The change is forwarded only when the listener's stored c is the very same
                // instance as sender.
                if (binding == null || ((j) listener.c) != observable) {
                    return;
                }
                binding.handleFieldChange(listener.b, observable, arg);
                return;
            default:
                c.b_2.u(callback);
                x_2 target = (x_2) sender;
                if (arg == 1) {
                    throw null;
                } else if (arg == 2) {
                    throw null;
                } else if (arg == 3) {
                    throw null;
                } else {
                    return;
                }
        }
    }
}
