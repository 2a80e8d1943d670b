package H8

import androidx.compose.ui.graphics.Color

/**
 * The app's colour palette: one flavour colour set per card type (ISIC, ITIC, IYTC) and the
 * neutral colours that every scheme shares.
 */
object a_2 {
    // ISIC: main, variant, light, dark
    val C = Color(0xFF0B5FA5)
    val E = Color(0xFF084A80)
    val D = Color(0xFF6FA8DC)
    val F = Color(0xFF05335A)
    // ITIC
    val G = Color(0xFFB3261E)
    val I = Color(0xFF8C1D17)
    val H = Color(0xFFE57368)
    val J = Color(0xFF5E130F)
    // IYTC
    val K = Color(0xFF2E7D32)
    val M = Color(0xFF1F5F24)
    val L = Color(0xFF7CC47F)
    val N = Color(0xFF143F17)

    // neutrals: backgrounds and surfaces, and the text colours on them
    val O = Color(0xFFFFFFFF)
    @get:JvmName("neutralL")
    val l = Color(0xFFF3F4F6)
    val r = Color(0xFF1C1C1E)
    val a = Color(0xFF121212)
    val s = Color(0xFF1E1E1E)
    @get:JvmName("neutralM")
    val m = Color(0xFFE6E6E6)
    @get:JvmName("neutralN")
    val n = Color(0xFFBDBDBD)
    val z = Color(0xFFD32F2F)
}
