/*
 * Single counterpart of the Observable transformer: the value becomes Either.left, and an error
 * becomes a successful Either.right from the shared transformError, so subscribers receive the
 * error as a value rather than through onError.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.util.data.Either
import com.fasterxml.jackson.databind.ObjectMapper
import rx.Single

class ApiErrorSingleTransformer<T : Any>(
        private val objectMapper: ObjectMapper
) : Single.Transformer<T, Either<T, ApiError>> {
    override fun call(source: Single<T>) =
            source.map<Either<T, ApiError>>(Either.Companion::left)
                    .onErrorResumeNext {
                        Single.just<Either<T, ApiError>>(Either.right(transformError(objectMapper, it)))
                    }
}
