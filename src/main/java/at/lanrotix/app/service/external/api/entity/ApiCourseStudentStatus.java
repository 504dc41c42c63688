/*
 * Two flags on a student's course status, boxed so each can be null, which a primitive boolean
 * could not express.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiCourseStudentStatus {

    public Boolean archived;

    public Boolean marketingPermitted;

    public ApiCourseStudentStatus() {
    }

    public ApiCourseStudentStatus(Boolean archived, Boolean marketingPermitted) {
        this.archived = archived;
        this.marketingPermitted = marketingPermitted;
    }

}
