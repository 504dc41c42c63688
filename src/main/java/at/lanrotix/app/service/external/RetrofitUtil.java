/*
 * Wraps synchronous Retrofit calls and classifies failures by HTTP status.
 */
package at.lanrotix.app.service.external;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class RetrofitUtil {

    /**
     * Runs the call on the current thread and turns a non-2xx response into an HttpException.
     * Callers only ever get successful bodies, which can still be null for an empty body.
     */
    public static <T> T get(Call<T> call) throws IOException, HttpException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }

    public static boolean isErrorNotFound(Throwable throwable) {
        return isHttpErrorCode(throwable, HttpErrors.NOT_FOUND);
    }

    public static boolean isHttpErrorCode(Throwable throwable, int statusCode) {
        // A throwable that is not an HttpException, such as an IOException, returns false.
        return throwable instanceof HttpException && ((HttpException) throwable).code() == statusCode;
    }

}
