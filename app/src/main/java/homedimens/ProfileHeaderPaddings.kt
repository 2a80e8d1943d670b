package homedimens

import androidx.compose.ui.unit.dp

/** The paddings of the home screen's header, for each of its contents. */
object ProfileHeaderPaddings {
    val guestTop = 24.dp
    val guestHorizontal = 16.dp
    val cardTop = 24.dp
    val cardHorizontal = 16.dp
    val loadingTop = 24.dp
    val loadingHorizontal = 16.dp
    val errorTop = 48.dp
    val errorHorizontal = 16.dp
}
