/*
 * Wires the app's HTTP stack for dependency injection: one OkHttpClient built from a multibound
 * set of interceptors, one Retrofit instance rooted at a tenant-scoped URL, and a
 * Retrofit-generated implementation for each API interface. Interceptor methods contribute to the
 * set through IntoSet or ElementsIntoSet, and the debug ones return a pass-through interceptor
 * when debug features are off so the set still receives an element. Retrofit is built on that
 * client, so interceptors and timeouts apply to every service call. A helper tries to update the
 * security provider when a TLS handshake fails on older Android versions.
 */
package at.lanrotix.app.service.external.api

import android.content.Context
import android.os.Build
import at.lanrotix.app.AppScope
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.config.ApiConfiguration
import at.lanrotix.app.service.config.FeatureConfiguration
import at.lanrotix.app.service.external.ApiHeaderService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.util.LoggerFactory
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class ApiModule {

    companion object {
        const val TIMEOUT_SECONDS = 60
        private val logger = LoggerFactory.getLogger(ApiModule::class.java)
    }

    @Provides
    @AppScope
    fun provideRetrofit(objectMapper: ObjectMapper, client: OkHttpClient, configuration: ApiConfiguration,
                        tenantService: TenantService): Retrofit {
        // Builds the base path endpoint/tenant/<tenantKey>/scoped/; the final empty segment adds
        // the trailing slash Retrofit requires of a base URL, and relative paths such as
        // student/classEvaluationQuestInstanceAttempt then resolve beneath scoped.
        val baseUrl = configuration.endpoint.newBuilder()
                .addPathSegment("tenant")
                .addPathSegment(tenantService.tenantKey)
                .addPathSegment("scoped")
                .addPathSegment("")
                .build()


        return Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                // Retrofit seems to register this converter after the ScalarsConverterFactory
                // Therefore if a String response body type is used, the Scalars converter is used
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
    }

    @Provides
    @AppScope
    fun provideApiHeaders(accountService: AccountService): ApiHeaderService = ApiHeaderService(accountService)

    @Provides
    @AppScope
    fun provideClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {

        // Interceptors are added as application interceptors, so each sees a call once, above any
        // retries and redirects OkHttp performs beneath it.
        val builder = Tls12SocketFactory.ensureTls12Enabled(OkHttpClient.Builder())

        interceptors.forEach { builder.addInterceptor(it) }

        // Read and write each wait up to 60 seconds; the connect timeout is not set here and keeps
        // OkHttp's default.
        builder.readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)

        return builder.build()
    }

    @Named("loggingInterceptor")
    @Provides
    @IntoSet
    fun provideLoggingInterceptor(configuration: FeatureConfiguration): Interceptor {
        val logger = LoggerFactory.getLogger(ApiModule::class.java)
        // Messages go to trace level, so they appear only if this logger emits trace output.
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            logger.trace(message)
        })
        // HEADERS logs request and response lines with their headers; BASIC logs only the request
        // and response lines with size and timing, and neither level logs bodies.
        if (configuration.debugFeaturesEnabled) {
            logging.level = HttpLoggingInterceptor.Level.HEADERS
        } else {
            logging.level = HttpLoggingInterceptor.Level.BASIC
        }
        return logging
    }

    @Named("debuggingInterceptor")
    @Provides
    @IntoSet
    fun debuggingInterceptor(configuration: FeatureConfiguration): Interceptor {
        if (!configuration.debugFeaturesEnabled) {
            return noopInterceptor()
        }

        return Interceptor { chain -> chain.proceed(chain.request()) }
    }

    @Named("stethoInterceptor")
    @Provides
    @IntoSet
    internal fun stethoInterceptor(configuration: FeatureConfiguration): Interceptor {
        if (!configuration.debugFeaturesEnabled) {
            return noopInterceptor()
        }

        return StethoInterceptor()
    }

    @Provides
    @IntoSet
    @Named("playServicesUpdateInterceptor")
    internal fun unsupportedSslVersionInterceptor(context: Context, analytics: Analytics): Interceptor {
        // On a TLS handshake failure below Android 5.1 (API 22) the interceptor asks Play Services
        // to update the security provider, then rethrows, so the current call still fails and only
        // later calls can benefit.
        return Interceptor {
            return@Interceptor try {
                it.proceed(it.request())
            } catch (e: SSLHandshakeException) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    requestPlayServicesUpdate(context, analytics)
                }
                throw e
            }
        }
    }

    @Provides
    @ElementsIntoSet
    @Named("localDatabaseInterceptor")
    internal fun localhostRedirectInterceptor(configuration: ApiConfiguration): Set<Interceptor> {
        // Contributes an empty set when no redirect host is configured, so no interceptor is
        // installed; otherwise it contributes one interceptor that rewrites loopback hosts.
        return configuration.redirectLocalHostTo?.let {
            setOf(Interceptor { chain ->
                val request = chain.request()
                val url = request.url

                // Only the host changes: with redirect host devhost, a request to
                // localhost:8080/api keeps its port and path and is sent to devhost:8080/api,
                // while other hosts pass through unchanged.
                val host = url.host.let { host ->
                    if (host.equals("127.0.0.1") || host.equals("localhost")) configuration.redirectLocalHostTo else host
                }

                chain.proceed(request.newBuilder()
                        .url(url.newBuilder()
                                .host(host!!)
                                .build())
                        .build())
            })
        } ?: setOf()
    }

    /**
     * AppScope keeps one generated proxy per interface for the component's lifetime, and every
     * proxy shares the Retrofit instance and so its base URL, converters and client.
     */
    @Provides
    @AppScope
    internal fun provideApiUserService(adapter: Retrofit): ApiUserService = adapter.create(ApiUserService::class.java)

    @Provides
    @AppScope
    internal fun provideApiCourseService(adapter: Retrofit): ApiCourseService = adapter.create(ApiCourseService::class.java)

    @Provides
    @AppScope
    internal fun provideApiQuestionService(adapter: Retrofit): ApiQuestionService = adapter.create(ApiQuestionService::class.java)

    @Provides
    @AppScope
    internal fun provideApiChangeService(adapter: Retrofit): ApiChangeService = adapter.create(ApiChangeService::class.java)

    @Provides
    @AppScope
    internal fun provideApiLessonAttemptService(adapter: Retrofit): ApiLessonAttemptService = adapter.create(ApiLessonAttemptService::class.java)

    @Provides
    @AppScope
    internal fun provideApiAuthService(adapter: Retrofit): ApiAuthService = adapter.create(ApiAuthService::class.java)

    @Provides
    @AppScope
    internal fun provideApiVersioningService(adapter: Retrofit): ApiVersioningService = adapter.create(ApiVersioningService::class.java)

    @Provides
    @AppScope
    internal fun provideApiQuizService(adapter: Retrofit): ApiQuizService = adapter.create(ApiQuizService::class.java)

    @Provides
    @AppScope
    internal fun provideApiVoucherService(adapter: Retrofit): ApiVoucherService = adapter.create(ApiVoucherService::class.java)

    @Provides
    @AppScope
    internal fun provideApiFcmTokenService(adapter: Retrofit): ApiFcmTokenService = adapter.create(ApiFcmTokenService::class.java)

    @Provides
    @AppScope
    internal fun provideApiEvaluationQuestInstanceAttemptService(adapter: Retrofit): ApiEvaluationQuestInstanceAttemptService = adapter.create(ApiEvaluationQuestInstanceAttemptService::class.java)


    /**
     * installIfNeeded blocks while it patches the provider; a repairable Play Services problem
     * becomes a system notification prompting the user, while missing Play Services is only
     * reported and logged.
     */
    private fun requestPlayServicesUpdate(context: Context, analytics: Analytics) {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance()
                    .showErrorNotification(context, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
            analytics.logException(e)
            logger.error("Could not update Google Play Services", e)
        }
    }

    /**
     * Forwards the request untouched, so contributing it to the interceptor set has no effect on
     * calls.
     */
    private fun noopInterceptor() = Interceptor { chain -> chain.proceed(chain.request()) }
}
