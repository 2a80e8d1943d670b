/*
 * A global-layout callback whose mode is fixed by the constructor used. Given a `DrawListener`,
 * each layout pass removes that listener from the root view's tree observer. Otherwise each pass
 * measures how much of the window the keyboard covers and writes `Opened` or `Closed` into the
 * supplied state.
 */
package app.ui4

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import keyboard.KeyboardState
import state.MutableState2

class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {
    val rootView: View
    constructor(rootView: View, keyboardStateProvider: MutableState2<KeyboardState>) {
        this.rootView = rootView
        observableProviderState = keyboardStateProvider
        listener = null
    }
    constructor(listener: DrawListener, rootView: View) {
        this.listener = listener
        this.rootView = rootView
        observableProviderState = null
    }

    val observableProviderState: MutableState2<KeyboardState>?
    val listener: DrawListener?

    override fun onGlobalLayout() {
        if (listener != null) {
            val viewTreeObserver = rootView.viewTreeObserver
            viewTreeObserver.removeOnDrawListener(listener)
        } else {
            val rect = Rect().apply {
                rootView.getWindowVisibleDisplayFrame(this)
            }

            val screenHeight = rootView.rootView.height
            // Subtracting the visible frame's bottom from the full root height gives the covered
            // part, e.g. 2000 − 1400 = 600 px, above the 300 px threshold, so Opened.
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as open once it hides more than 15% of the screen height
            observableProviderState?.value = if (keypadHeight > screenHeight * 0.15) {
                KeyboardState.Opened
            } else {
                KeyboardState.Closed
            }
        }
    }

}
