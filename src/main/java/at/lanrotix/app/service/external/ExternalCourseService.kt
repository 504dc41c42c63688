/*
 * Wraps the remote course API calls with authentication and error handling. Each method first gets
 * the auth header through SyncUtil and passes it, or null when absent, to the API service. Lookup
 * and activation turn the response into CourseInfo through the transformer and route failures
 * through the API error handler into an Either. Activation further narrows the ApiError into an
 * ActivationError. Archiving and deregistering discard the response body and leave failures as
 * stream errors.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.course.CourseInfo
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ActivationError
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.external.api.ApiCourseService
import at.lanrotix.app.service.external.api.entity.ApiCourseStudentStatus
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.Either
import rx.Observable
import rx.Single

open class ExternalCourseService(
        private val apiErrorHandler: ApiErrorHandler,
        private val apiHeaderService: ApiHeaderService,
        private val apiCourseService: ApiCourseService,
        private val courseInfoTransformer: CourseInfoTransformer,
        private val analytics: Analytics) {

    /**
     * Find a course by its registration code
     *
     * When a success happens, the resulting value is a converted
     * [CourseInfo] object. The error is an
     * [at.lanrotix.app.service.entity.ApiError] subclass.
     *
     * @param code the registration code to search
     */
    fun findByRegistrationCode(code: String): Single<Either<CourseInfo, ApiError>> {
        // The error handler's transformer turns the Single of CourseInfo into a Single of Either,
        // with the transformed course as Left and the ApiError as Right.
        return SyncUtil
                .getAuthSingle(apiHeaderService)
                .flatMap { authHeader ->
                    apiCourseService.findByRegistrationCode(authHeader.orNull(), code)
                }
                .map { info ->
                    courseInfoTransformer.transform(info, null)
                }
                .compose(apiErrorHandler.handleApiErrorsSingle())
    }

    /**
     * Activates a course
     *
     * When a success happens, the resulting value is a converted
     * [CourseInfo] object. The error is an [ActivationError];
     * network errors are passed on as an error of the observable.
     *
     * @param code the registration code to activate
     */
    fun activateCourse(code: String): Observable<Either<CourseInfo, ActivationError>> {
        // Successful results pass through as Left; only Network errors end the stream with
        // onError, while every other ApiError is emitted as a Right holding an ActivationError.
        return SyncUtil.getAuthObservable(apiHeaderService)
                .flatMap { authHeader ->
                    apiCourseService.activate(authHeader.orNull(), code)
                }
                .map { info ->
                    courseInfoTransformer.transform(info, null)
                }
                .compose(apiErrorHandler.handleApiErrors())
                .flatMap { either: Either<CourseInfo, ApiError> ->
                    when (either) {
                        is Either.Left -> Observable.just(Either.left(either.left))
                        is Either.Right -> when (val apiError = either.right) {
                            is ApiError.Application -> Observable.just(Either.right (when (apiError.throwable.code()) {
                                HttpErrors.BAD_REQUEST -> {
                                    // A 400 means no seat only when one of the validation errors
                                    // has the reason class_full. For example, errors with reasons
                                    // class_full and any other reason give NO_SEAT, while a 400
                                    // without that reason is logged and reported as OTHER.
                                    val placeTakenError = apiError.apiException.errors.find { validationError ->
                                        validationError.reason == "class_full"
                                    }
                                    if (placeTakenError != null) ActivationError.NO_SEAT else {
                                        analytics.logException(UnexpectedDataException("Course activation failed with ", apiError.throwable));
                                        ActivationError.OTHER
                                    }
                                }
                                // 401 and 404 map to their errors without logging; any other
                                // status code is logged as unexpected and becomes OTHER.
                                HttpErrors.UNAUTHORIZED -> ActivationError.UNAUTHORIZED
                                HttpErrors.NOT_FOUND -> ActivationError.INVALID_CODE
                                else -> {
                                    analytics.logException(UnexpectedDataException("Course activation failed with ", apiError.throwable));
                                    ActivationError.OTHER
                                }
                            }))
                            is ApiError.Network -> Observable.error(apiError.throwable)
                            is ApiError.Other -> {
                                // Failures that are neither HTTP application errors nor network
                                // errors are logged and emitted as OTHER rather than as a stream
                                // error.
                                analytics.logException(UnexpectedDataException("Course activation failed", apiError.throwable));
                                Observable.just(Either.right(ActivationError.OTHER))
                            }
                        }
                    }
                }
    }

    fun setArchived(courseRemoteId: Long, archived: Boolean): Observable<Void?> {
        // Only the archived flag is given a value, and the second status field stays null. No
        // error handler is composed here, so API and network failures reach the subscriber as
        // onError.
        val studentStatus = ApiCourseStudentStatus(archived, null)
        return SyncUtil
                .getAuthObservable(apiHeaderService)
                .flatMap { authHeader ->
                    apiCourseService.setStudentStatusRx(authHeader.orNull(), courseRemoteId, studentStatus)
                }
                .map<Void?> { null }
    }

    fun deregisterFromCourse(courseRemoteId: Long): Single<Unit> {
        // The response value is dropped and mapped to Unit, and failures stay errors of the
        // Single.
        return SyncUtil
                .getAuthSingle(apiHeaderService)
                .flatMap { authHeader ->
                    apiCourseService.deregisterFromCourse(authHeader.orNull(), courseRemoteId)
                }
                .map {}
    }
}
