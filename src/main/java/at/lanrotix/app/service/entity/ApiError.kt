/*
 * Classifies a failed API call as a network I/O failure, an HTTP error paired with a parsed
 * application exception, or anything else, and every case keeps its throwable.
 */
package at.lanrotix.app.service.entity

import at.lanrotix.app.service.external.api.entity.error.ApiException

import java.io.IOException

import retrofit2.HttpException

sealed class ApiError {
    abstract val throwable: Throwable

    data class Network(override val throwable: IOException) : ApiError()
    data class Other(override val throwable: Throwable) : ApiError()
    data class Application(val apiException: ApiException, override val throwable: HttpException) : ApiError()
}
