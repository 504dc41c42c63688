/*
 * Converts a version-1 full course response, ApiCourseV1Full, into a domain Course, step for step
 * as CourseTransformer does. The injected CourseInfoTransformer first resolves type and font size
 * and supplies empty text for missing fields. Picture URLs, version, full-course ids, book and
 * product URLs and class name are then read straight from the response.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseInfo;
import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.service.external.api.entity.ApiCourseV1Full;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class CourseV1Transformer implements Transformer<ApiCourseV1Full, Course, Void> {

    private final CourseInfoTransformer courseInfoTransformer;

    @Inject
    public CourseV1Transformer(CourseInfoTransformer courseInfoTransformer) {
        this.courseInfoTransformer = courseInfoTransformer;
    }

    @Override
    public Course transform(ApiCourseV1Full apiCourseFull, Void unused) throws TransformationException {
        // The info transform runs first, so an unmapped type or font-size string throws
        // UnexpectedDataException before the Course is assembled.
        CourseInfo courseInfo = courseInfoTransformer.transform(apiCourseFull, null);

        String title = courseInfo.getTitle();
        String publisher = courseInfo.getPublisher();
        String description = courseInfo.getDescription();

        // The picture URL comes from the response through getPicture, not from the CourseInfo.
        Maybe<String> pictureUrl = Maybe.ofNullable(apiCourseFull.getPicture());
        Maybe<String> selfAssessmentPictureUrl = Maybe.ofNullable(apiCourseFull.getSelfAssessmentPicture());

        FontSize fontSize = courseInfo.getFontSize();

        // Full-course info is present only when fullId and fullProductId are both non-null; one
        // null id makes zip yield an empty Maybe.
        Maybe<Course.FullCourseInfo> fullCourseInfo = Maybe.zip(
                Maybe.ofNullable(apiCourseFull.fullId),
                Maybe.ofNullable(apiCourseFull.fullProductId)
        ).map(e -> new Course.FullCourseInfo(e.getFirst(), e.getSecond()));

        // Only the remote id goes into the key; the ebook flag is wrapped with Maybe.of, so it is
        // always present.
        return new Course(
                new Course.Key(null, apiCourseFull.id),
                courseInfo.getType(),
                title,
                publisher,
                description,
                pictureUrl,
                selfAssessmentPictureUrl,
                fontSize,
                apiCourseFull.getVersion(),
                fullCourseInfo,
                Maybe.ofNullable(apiCourseFull.bookUrl),
                Maybe.ofNullable(apiCourseFull.productUrl),
                Maybe.ofNullable(apiCourseFull.className),
                courseInfo.getMetaCourseData(),
                Maybe.of(courseInfo.getEbookPlusAvailable())
        );
    }

}
