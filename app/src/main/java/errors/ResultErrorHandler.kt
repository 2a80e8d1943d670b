package errors

import com.bumptech.glide.d_2
import cz.mitalor.core.network.domain.model.Result

/**
 * What the app does with a call's result that is not a success.
 */
object ResultErrorHandler {
    /** Writes a failed result to the log; a success is left alone. */
    fun handle(result: Result<*>) {
        if (result !is Result.Success<*>) d_2.T("Request failed: $result")
    }
}
