/*
 * Links a course id to store class course ids; the two store ids are boxed Long, so either can be
 * null while courseId always has a value.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiMetaCourseData {

    public long courseId;

    public Long storeClassCourseId;

    public Long storeDemoClassCourseId;

    public ApiMetaCourseData() {
    }

    public ApiMetaCourseData(long courseId, Long storeClassCourseId, Long storeDemoClassCourseId) {
        this.courseId = courseId;
        this.storeClassCourseId = storeClassCourseId;
        this.storeDemoClassCourseId = storeDemoClassCourseId;
    }

}
