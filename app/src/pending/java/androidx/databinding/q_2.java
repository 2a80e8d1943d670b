/*
 * Runs the binding's mRebindRunnable on each frame for which this callback is posted.
 */
package androidx.databinding;

import android.view.Choreographer;

public final class q_2 implements Choreographer.FrameCallback {
    public final x_2 c;

    public q_2(x_2 binding) {
        this.c = binding;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.c.mRebindRunnable.run();
    }
}
