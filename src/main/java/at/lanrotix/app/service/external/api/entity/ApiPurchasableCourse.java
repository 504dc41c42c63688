/*
 * Extends the shared course information with store purchase data: registration and demo
 * registration codes, a product id, a demo id and two voucher flags.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiPurchasableCourse extends ApiCourseInfo {

    public Boolean ebookPlusAvailable;

    public String registrationCode;

    public String productId;

    public String demoRegistrationCode;

    public boolean studentVouchersAvailable;

    public Long demoId;

    public boolean studentVouchersEnabled;

    public ApiPurchasableCourse() {
    }

    /**
     * Passes twelve values to the superclass in its own order (after description: classCourseId,
     * start, end, archived, metaData, ebookPlusAvailable), which differs from this constructor's
     * parameter order, so changing either signature means checking this call position by position.
     */
    public ApiPurchasableCourse(long courseId, String name, String shortName, String picture, String bookUrl, String description, String registrationCode, String productId, String demoRegistrationCode, Long classCourseId, String start, String end, ApiMetaCourseData metaData, Long demoId, boolean studentVouchersEnabled, boolean archived, Boolean ebookPlusAvailable) {
        super(courseId, name, shortName, picture, bookUrl, description, classCourseId, start, end, archived, metaData, ebookPlusAvailable);

        this.registrationCode = registrationCode;
        this.productId = productId;
        this.demoRegistrationCode = demoRegistrationCode;
        this.demoId = demoId;
        this.studentVouchersEnabled = studentVouchersEnabled;
    }
}
