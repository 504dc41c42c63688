/*
 * Holds HTTP status codes used by the external services and classifies codes by their leading
 * decimal digit.
 */
package at.lanrotix.app.service.external;

public class HttpErrors {
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * Compares the first character of the decimal text, so 404 becomes "404" and returns true,
     * while 500 returns false.
     */
    public static boolean isClientError(int errorCode) {
        return String.valueOf(errorCode).startsWith("4");
    }

    public static boolean isServerError(int errorCode) {
        return String.valueOf(errorCode).startsWith("5");
    }

    public static boolean isAuthorizationError(int errorCode) {
        return errorCode == UNAUTHORIZED || errorCode == FORBIDDEN;
    }
}
