/*
 * Gives Result a second name, Data, usable wherever Result is.
 */
package cz.mitalor.core.network.domain.model

public typealias Data<T> = Result<T>
