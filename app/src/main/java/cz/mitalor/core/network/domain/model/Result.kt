/*
 * Models the outcome of a network call as a closed set of cases: a success holding a value, an
 * HTTP failure with its status code and optional middleware error, a network failure, any other
 * error with an optional exception, or cancellation. Failure cases extend Result<Nothing>, and
 * because T is covariant, each one fits any Result<T>.
 */
package cz.mitalor.core.network.domain.model

public sealed class Result<out T> {

    public data class Success<T>(val data: T) : Result<T>()

    public sealed class HttpError : Result<Nothing>() {

        /**
         * Subtypes label the kind of failure while this keeps the status code as given, so callers
         * can branch on either.
         */
        public abstract val code: Int

        public abstract val middlewareError: MiddlewareError?

        public data class BadRequest(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class NotFound(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class Unauthorized(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class UnprocessableEntity(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class ServerError(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class Forbidden(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()

        public data class Other(
            override val code: Int,
            override val middlewareError: MiddlewareError?,
        ) : HttpError()
    }

    public object NetworkError : Result<Nothing>()

    public data class OtherError(val exception: Exception? = null) : Result<Nothing>()

    public object Canceled : Result<Nothing>()

    /**
     * The when covers every sealed case with no else, so a new subclass needs a branch here;
     * OtherError prints as UnknownError.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is HttpError -> "HttpError[code=$code, middlewareError=$middlewareError]"
        is NetworkError -> "NetworkError"
        is Canceled -> "Canceled"
        is OtherError -> "UnknownError[exception=$exception]"
    }
}
