/*
 * Models a value that is loading, loaded or failed, with type checks and dataOrNull, which is null
 * unless the value is Loaded; toFutureDataOrFailed turns null into Failed with no exception.
 */
package cz.mitalor.core.network.domain.model

sealed class FutureData<out T> {
    class Loading<out T> : FutureData<T>()
    data class Loaded<out T>(val data: T) : FutureData<T>()
    data class Failed<out T>(val exception: Throwable? = null) : FutureData<T>()

    val isLoading get() = this is Loading
    val dataOrNull get() = (this as? Loaded)?.data
    val hasFailed get() = this is Failed

    companion object {
        fun <T : Any> T?.toFutureDataOrFailed() : FutureData<T> = if (this != null) Loaded(this) else Failed()
    }
}
