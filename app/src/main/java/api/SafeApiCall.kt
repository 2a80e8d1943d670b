package api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.mitalor.core.network.domain.model.MiddlewareError
import cz.mitalor.core.network.domain.model.Result
import java.io.IOException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

private val middlewareErrorAdapter by lazy {
    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(MiddlewareError::class.java)
}

/**
 * Runs an API call and gives its outcome as a Result: the value, the HTTP error with the body's
 * middleware error, a network error, or any other failure. Cancellation is passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> = try {
    Result.Success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: HttpException) {
    val error = try {
        e.response()?.errorBody()?.string()?.let { middlewareErrorAdapter.fromJson(it) }
    } catch (ignored: Exception) {
        null
    }
    when (val code = e.code()) {
        400 -> Result.HttpError.BadRequest(code, error)
        401 -> Result.HttpError.Unauthorized(code, error)
        403 -> Result.HttpError.Forbidden(code, error)
        404 -> Result.HttpError.NotFound(code, error)
        422 -> Result.HttpError.UnprocessableEntity(code, error)
        in 500..599 -> Result.HttpError.ServerError(code, error)
        else -> Result.HttpError.Other(code, error)
    }
} catch (e: IOException) {
    Result.NetworkError
} catch (e: Exception) {
    Result.OtherError(e)
}
