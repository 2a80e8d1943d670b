/*
 * A singleton visibility named "protected_and_package", built with true, whose d returns 0 for
 * itself, null for W_2.f, 1 for Z_2.f or a0_2.f, and -1 otherwise; h returns b0_2.f.
 */
package visibility

import Wb.r_2
import id.W_2
import id.Z_2
import id.a0_2
import id.b0_2

internal object ProtectedAndPackageVisibility : r_2("protected_and_package", true) {

    override fun h(): r_2 = b0_2.f

    override fun d(visibility: r_2): Int? {
        return when {
            this == visibility -> 0
            visibility === W_2.f -> null
            // private visibilities are more restrictive than this one
            visibility === Z_2.f || visibility === a0_2.f -> 1
            else -> -1
        }
    }

    override fun g(): String = "protected/*protected and package*/"
}
