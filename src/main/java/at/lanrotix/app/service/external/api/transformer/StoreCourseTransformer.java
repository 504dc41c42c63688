/*
 * Turns a purchasable course from the API, together with store-side ProductDetails, into a
 * StoreCourse. Common course data comes from CourseInfoTransformer. The course type then chooses
 * between free info, which holds the registration code, and paid info, which holds price,
 * currency, purchase flag and an optional demo. Paid courses fail to transform unless
 * ProductDetails carries both price amount and currency. The final purchased flag merges the
 * store's answer with local existence.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.StoreCourse;
import at.lanrotix.app.entity.course.CourseInfo;
import at.lanrotix.app.entity.course.CourseType;
import at.lanrotix.app.service.external.api.entity.ApiPurchasableCourse;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Either;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.math.BigDecimal;

public class StoreCourseTransformer implements Transformer<ApiPurchasableCourse, StoreCourse, StoreCourseTransformer.ProductDetails> {

    private final CourseInfoTransformer courseInfoTransformer;

    public StoreCourseTransformer(final CourseInfoTransformer courseInfoTransformer) {
        this.courseInfoTransformer = courseInfoTransformer;
    }

    @Override
    public StoreCourse transform(final ApiPurchasableCourse from, final ProductDetails productDetails) throws TransformationException {
        // Args are passed as null here. Any TransformationException from the course info
        // transformer propagates to the caller unchanged.
        final CourseInfo courseInfo = courseInfoTransformer.transform(from, null);

        final String title = courseInfo.getTitle();
        final String publisher = courseInfo.getPublisher();
        final String description = courseInfo.getDescription();

        final String storeProductId = from.productId;
        final CourseType courseType = courseInfo.getType();

        final Either<StoreCourse.PaidInfo, StoreCourse.FreeInfo> paidInfo;
        // Only STORE_FREE and STORE_PAID are accepted. Every other type, including null, reaches
        // the final else and aborts.
        if (courseType == CourseType.STORE_FREE) { // free course
            // Only the registration code is read in this branch. productDetails is still
            // dereferenced after the branch, so it must be non-null for free courses too.
            paidInfo = Either.right(new StoreCourse.FreeInfo(from.registrationCode));
        } else if (courseType == CourseType.STORE_PAID) { // paid course
            // An empty purchase flag counts as false.
            final boolean purchased = productDetails.getPurchased().orElse(false);
            final boolean demoPurchased = productDetails.getDemoPurchased().orElse(false);

            // A demo exists only when both the demo registration code and the demo id are
            // non-null. If either is missing, demoInfo is empty. The zipped pair is (code, id), so
            // DemoInfo receives the id first and the code second.
            final Maybe<StoreCourse.DemoInfo> demoInfo = Maybe
                .zip(
                    Maybe.ofNullable(from.demoRegistrationCode),
                    Maybe.ofNullable(from.demoId)
                )
                .map(p -> new StoreCourse.DemoInfo(p.getSecond(), p.getFirst(), demoPurchased));

            // An empty price amount or currency throws TransformationException naming the product.
            // For example, a paid course whose priceAmount is empty fails with "Missing price
            // amount for " followed by its productId.
            final StoreCourse.PaidInfo paid = new StoreCourse.PaidInfo(
                productDetails.getPriceAmount().orElseThrow(() -> new TransformationException("Missing price amount for " + from.productId)),
                productDetails.getPriceCurrency().orElseThrow(() -> new TransformationException("Missing price currency for " + from.productId)),
                purchased,
                demoInfo
            );

            paidInfo = Either.left(paid);
        } else {
            // An unrecognized course type ends the transformation with UnexpectedDataException.
            throw new UnexpectedDataException("Unknown store course type: " + courseType);
        }

        // This flag differs from the one stored in PaidInfo: it is also true when the course
        // exists locally. For example, purchased empty with existsLocal true gives true here,
        // while PaidInfo records false. It applies to free courses as well.
        final boolean purchased = productDetails.getPurchased().orElse(false) || productDetails.isExistsLocal();

        // The key is the course's remote id. studentVouchersEnabled is copied straight from the
        // API object.
        return new StoreCourse(
            new StoreCourse.Key(courseInfo.getRemoteId()),
            courseType,
            title,
            publisher,
            description,
            courseInfo.getPictureUrl(),
            courseInfo.getBookUrl(),
            courseInfo.getProductUrl(),
            storeProductId,
            courseInfo.getFontSize(),
            courseInfo.getMetaCourseData(),
            purchased,
            paidInfo,
            from.studentVouchersEnabled
        );
    }

    /**
     * Store-side values supplied by the caller. Any Maybe may be empty, and only price amount and
     * currency are ever required, and only for paid courses.
     */
    public static class ProductDetails {

        /**
         * The one plain boolean among the details. On its own it can make the final purchased flag
         * true.
         */
        private final boolean existsLocal;
        private final Maybe<BigDecimal> priceAmount;
        private final Maybe<String> priceCurrency;
        private final Maybe<Boolean> purchased;
        private final Maybe<Boolean> demoPurchased;

        public ProductDetails(
            final boolean existsLocal,
            final Maybe<BigDecimal> priceAmount,
            final Maybe<String> priceCurrency,
            final Maybe<Boolean> purchased,
            final Maybe<Boolean> demoPurchased
        ) {
            this.existsLocal = existsLocal;
            this.priceAmount = priceAmount;
            this.priceCurrency = priceCurrency;
            this.purchased = purchased;
            this.demoPurchased = demoPurchased;
        }

        public boolean isExistsLocal() {
            return existsLocal;
        }

        public Maybe<BigDecimal> getPriceAmount() {
            return priceAmount;
        }

        public Maybe<String> getPriceCurrency() {
            return priceCurrency;
        }

        public Maybe<Boolean> getPurchased() {
            return purchased;
        }

        public Maybe<Boolean> getDemoPurchased() {
            return demoPurchased;
        }
    }

}
