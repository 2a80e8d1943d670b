/*
 * A singleton visibility named "package", built with false, whose d returns 0 for itself, 1 for
 * Z_2.f or a0_2.f, and -1 for anything else.
 */
package visibility

import Wb.r_2
import id.Z_2
import id.a0_2
import id.b0_2

internal object PackageVisibility : r_2("package", false) {

    override fun h(): r_2 = b0_2.f

    override fun d(visibility: r_2): Int? {
        return when {
            this === visibility -> 0
            // private visibilities are more restrictive than this one
            visibility === Z_2.f || visibility === a0_2.f -> 1
            else -> -1
        }
    }

    override fun g(): String = "public/*package*/"
}
