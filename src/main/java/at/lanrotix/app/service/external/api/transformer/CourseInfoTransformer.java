/*
 * Converts an ApiCourseInfo from the remote API into a domain CourseInfo and holds the two-way
 * mappings between the remote type and font-size strings and their domain enums. transform turns
 * missing text into empty strings and wraps optional URLs in Maybe. It then resolves font size and
 * course type through the inverse bi-maps, copies the meta course data and treats missing flags as
 * false. Any type or size string without a mapping throws UnexpectedDataException.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.course.CourseInfo;
import at.lanrotix.app.entity.course.CourseType;
import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.entity.course.MetaCourseData;
import at.lanrotix.app.service.external.api.entity.ApiCourseInfo;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.ImmutableBiMap;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class CourseInfoTransformer implements Transformer<ApiCourseInfo, CourseInfo, Void> {

    private static final String FONT_SIZE_LARGE = "L";
    private static final String FONT_SIZE_MEDIUM = "M";
    /**
     * As the map below pairs them, the remote value for CourseType.CLASS is "NORMAL" and for
     * STORE_PAID is "STORE".
     */
    private static final String TYPE_CLASS = "NORMAL";
    private static final String TYPE_LOCAL_DEMO = "LOCAL_DEMO";
    private static final String TYPE_PREVIEW = "PREVIEW";
    private static final String TYPE_STORE_DEMO = "STORE_DEMO";
    private static final String TYPE_STORE_FREE = "STORE_FREE";
    private static final String TYPE_STORE_FULL = "STORE";

    /**
     * A bi-map lets the same pairs serve both directions; remoteTypeToDomain reads it through
     * inverse(), so "STORE" resolves to CourseType.STORE_PAID.
     */
    private static final ImmutableBiMap<CourseType, String> domainTypeToRemote = new ImmutableBiMap.Builder<CourseType, String>()
            .put(CourseType.LOCAL_DEMO, TYPE_LOCAL_DEMO)
            .put(CourseType.PREVIEW, TYPE_PREVIEW)
            .put(CourseType.CLASS, TYPE_CLASS)
            .put(CourseType.STORE_FREE, TYPE_STORE_FREE)
            .put(CourseType.STORE_DEMO, TYPE_STORE_DEMO)
            .put(CourseType.STORE_PAID, TYPE_STORE_FULL)
            .build();

    private static final ImmutableBiMap<FontSize, String> domainFontSizeToRemote = new ImmutableBiMap.Builder<FontSize, String>()
            .put(FontSize.MEDIUM, FONT_SIZE_MEDIUM)
            .put(FontSize.LARGE, FONT_SIZE_LARGE)
            .build();

    private static String domainTypeToRemote(CourseType courseType) {
        return Maybe.ofNullable(domainTypeToRemote.get(courseType))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course type: " + courseType));
    }

    /**
     * A string with no pair throws UnexpectedDataException that names it; for example
     * "STORE_PAID", the enum name rather than the wire value, fails.
     */
    public static CourseType remoteTypeToDomain(String courseType) {
        return Maybe.ofNullable(domainTypeToRemote.inverse().get(courseType))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course type string: " + courseType));
    }

    /**
     * Only "M" and "L" resolve; any other value, such as "S", throws UnexpectedDataException and
     * so aborts transform.
     */
    public static FontSize remoteFontSizeToDomain(String fontSize) {
        return Maybe.ofNullable(domainFontSizeToRemote.inverse().get(fontSize))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course font size string: " + fontSize));
    }

    @Inject
    public CourseInfoTransformer() {}

    @Override
    public CourseInfo transform(ApiCourseInfo apiCourseInfo, Void unused) {
        // A null name, publisher or description becomes an empty string, so CourseInfo always
        // receives non-null text.
        String title = apiCourseInfo.name != null ? apiCourseInfo.name : "";
        String publisher = apiCourseInfo.publisher != null ? apiCourseInfo.publisher : "";
        String description = apiCourseInfo.description != null ? apiCourseInfo.description : "";

        Maybe<String> pictureUrl = Maybe.ofNullable(apiCourseInfo.pictureUrl);

        // The font size is resolved before the rest is built, so an unknown size string fails the
        // whole transform.
        FontSize fontSize = remoteFontSizeToDomain(apiCourseInfo.fontSize);

        // metaCourseData is read without a null check, so a response that lacks it throws
        // NullPointerException.
        MetaCourseData metaCourseData = new MetaCourseData(
                apiCourseInfo.metaCourseData.courseId,
                apiCourseInfo.metaCourseData.storeClassCourseId,
                apiCourseInfo.metaCourseData.storeDemoClassCourseId
        );

        // The flags arrive boxed and may be null; an absent flag counts as false.
        boolean studentVouchersAvailable = Maybe.ofNullable(apiCourseInfo.studentVouchersAvailable).orElse(false);
        boolean ebookPlusAvailable = Maybe.ofNullable(apiCourseInfo.ebookPlusAvailable).orElse(false);

        // The course type is resolved inside the argument list, so an unmapped type string also
        // throws here; a null bookUrl or productUrl becomes an empty Maybe.
        return new CourseInfo(
                new CourseInfo.Key(apiCourseInfo.id),
                title,
                publisher,
                description,
                pictureUrl,
                Maybe.ofNullable(apiCourseInfo.bookUrl),
                Maybe.ofNullable(apiCourseInfo.productUrl),
                fontSize,
                remoteTypeToDomain(apiCourseInfo.type),
                metaCourseData,
                studentVouchersAvailable,
                ebookPlusAvailable
        );
    }

}
