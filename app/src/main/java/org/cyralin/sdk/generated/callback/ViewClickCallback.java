/*
 * Turns a click into a call on one shared ViewClickAction with a fixed index, so a single handler
 * can serve several views; ErrorScreenBindingImpl uses index 1 for its retry button.
 */
package org.cyralin.sdk.generated.callback;

import android.view.View;

public final class ViewClickCallback implements android.view.View.OnClickListener {
    final ViewClickAction handler;
    final int index;

    public ViewClickCallback(ViewClickAction handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        handler.onViewClick(index, view);
    }

    public interface ViewClickAction {
        void onViewClick(int index, android.view.View view);
    }
}
