/*
 * Hands out transformers that turn an Observable or Single of T into Either values, with results
 * as left and errors as right ApiErrors; both transformers share one ObjectMapper.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.util.data.Either
import com.fasterxml.jackson.databind.ObjectMapper
import rx.Observable
import rx.Single

class ApiErrorHandler(
        private val objectMapper: ObjectMapper
) {

    fun <T : Any> handleApiErrors() : Observable.Transformer<T, Either<T, ApiError>> =
            ApiErrorObservableTransformer(objectMapper)

    fun <T : Any> handleApiErrorsSingle() : Single.Transformer<T, Either<T, ApiError>> =
            ApiErrorSingleTransformer(objectMapper)
}
