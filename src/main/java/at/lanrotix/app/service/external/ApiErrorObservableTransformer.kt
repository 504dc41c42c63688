/*
 * Maps each emitted value to Either.left and replaces a stream error with a single Either.right
 * holding an ApiError. transformError classifies the throwable: an HTTP error whose body parses as
 * ApiException becomes Application, an IOException becomes Network, and everything else, including
 * missing or unreadable bodies, becomes Other.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.external.api.entity.error.ApiException
import at.lanrotix.app.util.data.Either
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.ResponseBody
import retrofit2.HttpException
import rx.Observable
import java.io.IOException

class ApiErrorObservableTransformer<T : Any>(
        private val objectMapper: ObjectMapper
) : Observable.Transformer<T, Either<T, ApiError>> {
    override fun call(source: Observable<T>) =
            source.map<Either<T, ApiError>>(Either.Companion::left)
                    .onErrorResumeNext {
                        Observable.just(Either.right(transformError(objectMapper, it)))
                    }
}

fun transformError(objectMapper: ObjectMapper, e: Throwable): ApiError {
    when (e) {
        is HttpException -> {
            val body = e.response()?.errorBody()

            return if (body != null) {
                // A body that cannot be read as an ApiException maps to Other.
                val apiException = try {
                    readApiException(objectMapper, body)
                } catch (parseError: IOException) {
                    return ApiError.Other(e)
                }
                ApiError.Application(apiException, e)
            } else {
                ApiError.Other(e)
            }
        }
        is IOException -> return ApiError.Network(e)

        else -> return ApiError.Other(e)
    }
}

fun readApiException(objectMapper: ObjectMapper, body: ResponseBody): ApiException =
        objectMapper.readValue(body.byteStream(), ApiException::class.java)
