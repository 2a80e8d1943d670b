package app.preferences

import o6.a_2
import r7.J_2
import r7.f_2

/**
 * Passed to lazy() by PreferencesStore, so it builds at most once per store.
 */
internal object SerializerProvider : () -> J_2 {
    override fun invoke(): J_2 {
        val moshi = a_2()
        moshi.b(f_2(6))
        return J_2(moshi)
    }
}
