/*
 * Carries the result of an authentication call, a user unique id paired with a token string.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiAuthResponse {

    public String userUniqueId;

    public String token;

    public ApiAuthResponse() {
    }

    public ApiAuthResponse(String userUniqueId, String token) {
        this.userUniqueId = userUniqueId;
        this.token = token;
    }

}
