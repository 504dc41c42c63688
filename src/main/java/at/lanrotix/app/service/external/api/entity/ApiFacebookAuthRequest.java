/*
 * Wraps the single token string sent with this authentication request.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiFacebookAuthRequest {

    public String token;

}
