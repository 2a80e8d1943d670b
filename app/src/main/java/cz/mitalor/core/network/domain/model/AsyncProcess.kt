/*
 * Four states an asynchronous operation can be in.
 */
package cz.mitalor.core.network.domain.model

enum class AsyncProcess {
    NotStarted, InProgress, Failed, Successful
}
