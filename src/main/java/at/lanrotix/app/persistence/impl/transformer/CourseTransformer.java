/*
 * Converts a stored course row into a domain course and offers static two-way lookups between the
 * course type and font size enums and the strings kept in the database. Each lookup uses one
 * immutable bidirectional map for both directions, reading back through inverse(), so a string
 * written by a to-persistence method maps back to the same enum constant. Unmapped values in
 * either direction throw UnexpectedDataException instead of returning null. transform relies on
 * these lookups, so a row with an unknown type or font size string fails the whole conversion.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.course.CourseType;
import at.lanrotix.app.entity.course.FontSize;
import at.lanrotix.app.entity.course.MetaCourseData;
import at.lanrotix.app.persistence.impl.greendao.Course;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.ImmutableBiMap;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.Transformer;

public class CourseTransformer implements Transformer<Course, at.lanrotix.app.entity.course.Course, Void> {

    // database strings
    protected static final String TYPE_LOCAL_DEMO = "local_demo";
    protected static final String TYPE_PREVIEW = "preview";
    protected static final String TYPE_CLASS = "class";
    protected static final String TYPE_STORE_FREE = "store_free";
    protected static final String TYPE_STORE_DEMO = "store_demo";
    protected static final String TYPE_STORE_PAID = "store_paid";

    protected static final String FONT_SIZE_MEDIUM = "medium";
    protected static final String FONT_SIZE_LARGE = "large";

    /**
     * Each course type put here is paired with one database string; a CourseType constant without
     * a put makes both lookups throw for it.
     */
    private static final ImmutableBiMap<CourseType, String> domainTypeToPersistence =
            new ImmutableBiMap.Builder<CourseType, String>()
                    .put(CourseType.LOCAL_DEMO, TYPE_LOCAL_DEMO)
                    .put(CourseType.PREVIEW, TYPE_PREVIEW)
                    .put(CourseType.CLASS, TYPE_CLASS)
                    .put(CourseType.STORE_FREE, TYPE_STORE_FREE)
                    .put(CourseType.STORE_DEMO, TYPE_STORE_DEMO)
                    .put(CourseType.STORE_PAID, TYPE_STORE_PAID)
                    .build();

    public static String domainTypeToPersistence(CourseType courseType) {
        // get returns null for an unmapped type, which Maybe turns into the thrown exception; e.g.
        // CourseType.CLASS yields "class".
        return Maybe.ofNullable(domainTypeToPersistence.get(courseType))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course type: " + courseType));
    }

    public static CourseType persistenceTypeToDomain(String courseTypeString) {
        // Reverse lookup through inverse(); e.g. "store_paid" yields STORE_PAID, while an unknown
        // or misspelled string throws.
        return Maybe.ofNullable(domainTypeToPersistence.inverse().get(courseTypeString))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course type string: " + courseTypeString));
    }

    /**
     * Only two font sizes are mapped, so any other stored font size string fails conversion.
     */
    private static final ImmutableBiMap<FontSize, String> domainFontSizeToPersistence =
            new ImmutableBiMap.Builder<FontSize, String>()
                    .put(FontSize.MEDIUM, FONT_SIZE_MEDIUM)
                    .put(FontSize.LARGE, FONT_SIZE_LARGE)
                    .build();

    public static String domainFontSizeToPersistence(FontSize fontSize) {
        return Maybe.ofNullable(domainFontSizeToPersistence.get(fontSize))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course font size: " + fontSize));
    }

    public static FontSize persistenceFontSizeToDomain(String fontSizeString) {
        return Maybe.ofNullable(domainFontSizeToPersistence.inverse().get(fontSizeString))
                .orElseThrow(() -> new UnexpectedDataException("Missing mapping for course font size string: " + fontSizeString));
    }

    @Override
    public at.lanrotix.app.entity.course.Course transform(Course persistedCourse, Void unused) {
        // Icon and self-assessment picture columns may be null; wrapping them lets the domain
        // course hold absent values instead of null.
        Maybe<String> icon = Maybe.ofNullable(persistedCourse.getIcon());
        Maybe<String> selfAssessmentPicture = Maybe.ofNullable(persistedCourse.getSelfAssessmentPicture());

        CourseType courseType = persistenceTypeToDomain(persistedCourse.getType());
        FontSize fontSize = persistenceFontSizeToDomain(persistedCourse.getFontSize());

        // Only store demo courses carry full course info; e.g. type "store_demo" builds it from
        // the full course id and product id, while "class" yields absent and those columns are not
        // read.
        Maybe<at.lanrotix.app.entity.course.Course.FullCourseInfo> fullCourseInfo =
                (courseType == CourseType.STORE_DEMO) ?
                        Maybe.of(new at.lanrotix.app.entity.course.Course.FullCourseInfo(persistedCourse.getFullCourseId(), persistedCourse.getFullCourseProductId())) :
                        Maybe.absent();

        MetaCourseData metaCourseData = new MetaCourseData(persistedCourse.getCourseId(), persistedCourse.getStoreClassCourseId(), persistedCourse.getStoreDemoClassCourseId());

        // Only the local row id and remote id form the key, so transform needs no extra argument
        // and takes Void.
        at.lanrotix.app.entity.course.Course.Key key = new at.lanrotix.app.entity.course.Course.Key(persistedCourse.getId(), persistedCourse.getRemoteId());

        return new at.lanrotix.app.entity.course.Course(
                key,
                courseType,
                persistedCourse.getTitle(),
                persistedCourse.getPublisher(),
                persistedCourse.getDescription(),
                icon,
                selfAssessmentPicture,
                fontSize,
                persistedCourse.getVersion(),
                fullCourseInfo,
                Maybe.ofNullable(persistedCourse.getBookUrl()),
                Maybe.ofNullable(persistedCourse.getProductUrl()),
                Maybe.ofNullable(persistedCourse.getClassName()),
                metaCourseData,
                Maybe.ofNullable(persistedCourse.getEbookPlusAvailable()));
    }
}
