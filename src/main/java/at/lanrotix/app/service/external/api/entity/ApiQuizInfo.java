/*
 * Quiz summary; actualDuration is boxed and may be null, while duration always has a value.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuizInfo {

    public long id;

    public String name;

    public Integer actualDuration;

    public int duration;

    public long classCourseId;

    public String start;

    public ApiQuizResult result;

}
