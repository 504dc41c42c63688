/*
 * Converts a full course from the remote API into a domain Course. The response first goes through
 * the injected CourseInfoTransformer, which resolves type and font size and supplies empty text
 * for missing fields. Picture URLs, version, full-course ids, book and product URLs and class name
 * are then taken straight from the ApiCourseFull.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseInfo;
import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.service.external.api.entity.ApiCourseFull;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class CourseTransformer implements Transformer<ApiCourseFull, Course, Void> {

    private final CourseInfoTransformer courseInfoTransformer;

    @Inject
    public CourseTransformer(CourseInfoTransformer courseInfoTransformer) {
        this.courseInfoTransformer = courseInfoTransformer;
    }

    @Override
    public Course transform(ApiCourseFull apiCourseFull, Void unused) throws TransformationException {
        // Running the info transform first means that an unmapped type or font-size string throws
        // UnexpectedDataException before anything else is built.
        CourseInfo courseInfo = courseInfoTransformer.transform(apiCourseFull, null);

        String title = courseInfo.getTitle();
        String publisher = courseInfo.getPublisher();
        String description = courseInfo.getDescription();

        // The picture URL is read again from the response through getPicture, not from the
        // CourseInfo.
        Maybe<String> pictureUrl = Maybe.ofNullable(apiCourseFull.getPicture());
        Maybe<String> selfAssessmentPictureUrl = Maybe.ofNullable(apiCourseFull.getSelfAssessmentPicture());

        FontSize fontSize = courseInfo.getFontSize();

        // Full-course info exists only when fullId and fullProductId are both non-null; if either
        // is null, zip yields an empty Maybe.
        Maybe<Course.FullCourseInfo> fullCourseInfo = Maybe.zip(
                Maybe.ofNullable(apiCourseFull.fullId),
                Maybe.ofNullable(apiCourseFull.fullProductId)
        ).map(e -> new Course.FullCourseInfo(e.getFirst(), e.getSecond()));

        // Only the remote id is set in the key, and the ebook flag is wrapped with Maybe.of, so it
        // is always present.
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
