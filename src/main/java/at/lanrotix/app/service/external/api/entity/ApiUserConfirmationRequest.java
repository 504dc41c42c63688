/*
 * Carries one token string for a user confirmation request.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiUserConfirmationRequest {

    public String token;

    public ApiUserConfirmationRequest() {
    }

    public ApiUserConfirmationRequest(String token) {
        this.token = token;
    }

}
