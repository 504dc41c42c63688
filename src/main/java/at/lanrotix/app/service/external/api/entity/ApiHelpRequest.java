/*
 * A help request's active flag and message text, set field by field or through the constructor.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiHelpRequest {

    public boolean active;

    public String message;

    public ApiHelpRequest() {
    }

    public ApiHelpRequest(boolean active, String message) {
        this.active = active;
        this.message = message;
    }

}
