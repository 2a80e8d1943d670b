package app.ui.widgets

import androidx.compose.animation.core.TweenSpec
import kotlinx.coroutines.delay
import w.B_2
import x.A0_2
import y.Q

// Endlessly scrolls to the end, waits, then jumps back to the start.
suspend fun pollingCoroutine(
    scrollState: A0_2
) {
    // Loops until the caller's coroutine is cancelled; nothing inside the loop ever breaks out.
    while (true) {
        val end = scrollState.d.e()

        val anim = TweenSpec<Int>(
            1000,
            1000,
            B_2.c
        )

        Q.c(
            scrollState,
            end - scrollState.a.e(),
            anim
        )

        delay(1000L)
        Q.j(scrollState, 0 - scrollState.a.e())
    }
}
