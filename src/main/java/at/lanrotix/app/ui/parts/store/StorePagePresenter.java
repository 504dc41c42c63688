/*
 * Drives the store page of one course: it loads the course, handles buy, demo, restore, share and
 * open actions, and reports progress and results to the attached StorePageView. Checkout is handed
 * to a CheckoutManager that calls back into this presenter to launch an in-app purchase, show a
 * running indicator and acknowledge a purchase token. Play billing results arrive through
 * onIapComplete and onIapError and go back to that manager. Work runs on the io scheduler and is
 * observed on the main thread. A successful checkout triggers a full sync, and the view learns of
 * success or a download error only once that sync ends.
 */
package at.lanrotix.app.ui.parts.store;

import at.lanrotix.app.entity.StoreCourse;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.entity.PurchaseError;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.event.entity.SyncStateEvent;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.external.StoreService;
import at.lanrotix.app.service.external.VoucherService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.ui.mosby.BasePresenter;
import at.lanrotix.app.ui.mosby.PresenterEvent;
import at.lanrotix.app.ui.parts.store.StorePageView.CheckoutType;
import at.lanrotix.app.ui.parts.store.exception.PlayStoreCheckoutException;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.RxErrorLoggingKt;
import at.lanrotix.app.util.data.Maybe;

import com.android.billingclient.api.Purchase;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscription;

public class StorePagePresenter extends BasePresenter<StorePageView> {
    private static final Logger logger = LoggerFactory.getLogger(StorePagePresenter.class);

    private final Schedulers schedulers;
    private final Analytics analytics;
    private final StoreService storeService;
    private final AccountService accountService;
    private final CourseService courseService;
    private final PortalService portalService;
    private final VoucherService voucherService;
    private final CheckoutManager checkoutManager;
    private final EventFacade eventFacade;

    /**
     * Subscription of the current course load. It keeps onLoadCourse from starting a second load
     * while one is still running, and detachView unsubscribes it so a late result does not reach a
     * detached view. It is null until the first load.
     */
    private Subscription loadingSub = null;

    @Inject
    public StorePagePresenter(
            Schedulers schedulers,
            StoreService storeService,
            ExternalCourseService externalCourseService,
            EventFacade eventFacade,
            Analytics analytics,
            AccountService accountService,
            CourseService courseService,
            PortalService portalService,
            VoucherService voucherService) {

        this.schedulers = schedulers;
        this.analytics = analytics;
        this.storeService = storeService;
        this.accountService = accountService;
        this.courseService = courseService;
        this.portalService = portalService;
        this.voucherService = voucherService;

        // The manager reaches the view only through these callbacks. startIapCheckout opens the
        // Play purchase for a product id, onCheckoutStart shows the running indicator, and
        // acknowledgePurchase returns the view's Completable for a purchase token. All three
        // dereference getView() directly, so the manager must only invoke them while a view is
        // attached.
        checkoutManager = new CheckoutManager(
                externalCourseService,
                storeService,
                analytics,
                this::startIapCheckout,
                this::onCheckoutStart,
                this::acknowledgePurchase
        );
        this.eventFacade = eventFacade;
    }

    @Override
    public void attachView(StorePageView view) {
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels a load still in flight so its callbacks stop before the view goes away. A
        // finished load is skipped because its subscription already counts as unsubscribed.
        if (loadingSub != null && !loadingSub.isUnsubscribed()) {
            loadingSub.unsubscribe();
        }

        checkoutManager.onDetach();

        super.detachView(retainInstance);
    }

    /**
     * Asks the store service for the course with this remote class-course id and hands the stream
     * to onLoadCourse, which ignores it if a load is already running.
     */
    public void onLoadByClassCourseId(long remoteClassCourseId) {
        onLoadCourse(storeService.getStoreCourse(remoteClassCourseId));
    }

    private void onLoadCourse(Observable<StoreCourse> courseObservable) {
        // Only one load runs at a time: if a previous subscription is still active, the new
        // observable is not subscribed at all. After a load completes or fails, its subscription
        // counts as unsubscribed, so a later call starts a fresh load.
        if (loadingSub == null || loadingSub.isUnsubscribed()) {
            loadingSub = courseObservable
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .compose(RxErrorLoggingKt.logObservableErrors())
                    .subscribe(
                            course -> getMaybeView().ifPresent(view -> {
                                // The data is set before the content state is shown. If no view is
                                // attached when the result arrives, the result is dropped.
                                view.setData(course);
                                view.showContent();
                            }),
                            e -> getMaybeView().ifPresent(v -> v.showError(e, false))
                    );
        }
    }

    public void onViewBook(StoreCourse course) {
        // Throws IllegalStateException when the course has no book url, so callers must only offer
        // this action for courses that have one.
        String bookUrl = course.getBookUrl().orElseThrow(() -> new IllegalStateException("onViewBook called without book url"));

        getView().openUrl(bookUrl);
    }

    public void onDetails(StoreCourse course) {
        String productUrl = course.getProductUrl().orElseThrow(() -> new IllegalStateException("onDetails called without product url"));

        getView().openUrl(productUrl);
    }

    public void onShare(StoreCourse course) {
        // Builds the shareable link from the store class-course id in the course metadata, then
        // passes the title and link to the view's share action. The request is tied to
        // PresenterEvent.DETACH, and a failure is only logged and reported to analytics, with
        // nothing shown to the user.
        portalService
                .getStoreUrl(course.getMetaCourseData().getStoreClassCourseId())
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logObservableErrors())
                .subscribe(
                        url -> getMaybeView().ifPresent(view -> view.share(course.getTitle(), url)),
                        e -> {
                            logger.error("Error creating link", e);
                            analytics.logException(e);
                        }
                );
    }

    public void onBuyFull(StoreCourse course) {
        // Logged-in users start a checkout chosen by the course info. The first case starts a paid
        // checkout with the course product id, and the second starts a free checkout with that
        // case's registration code. Anyone else is asked to log in, and nothing is started.
        if (accountService.isAuthenticated()) {
            course
                    .getInfo()
                    .onConsumer(
                            c -> startPaidCheckout(course, course.getProductId()),
                            f -> startFreeCheckout(course, f.getRegistrationCode())
                    );
        } else {
            getView().requestLogin();
        }
    }

    public void onBuyDemo(StoreCourse course) {
        if (accountService.isAuthenticated()) {
            // A demo checkout starts only when the first case of the course info carries demo
            // info, using its registration code; without demo info nothing happens. The second
            // case offers no trial, so it only logs an error. Users who are not logged in are
            // asked to log in.
            course
                    .getInfo()
                    .onConsumer(
                            c -> c
                                    .getDemoInfo()
                                    .ifPresent(demoInfo -> startTrialCheckout(course, demoInfo.getRegistrationCode())),
                            f -> logger.error("Trying to load trial version of demo course, can't do that")
                    );
        } else {
            getView().requestLogin();
        }
    }

    public void onRestoreRequested(StoreCourse course) {
        // Only asks the view for confirmation. The restore itself runs in onRestore, which also
        // checks the login.
        getMaybeView().ifPresent(view -> view.requestRestoreConfirmation(course));
    }

    public void onRestore(StoreCourse course) {
        if (accountService.isAuthenticated()) {
            // A restore uses the course product id like a paid checkout. The manager gets the
            // view's current purchases through a supplier, so they are read only when the manager
            // asks for them.
            startRestoreCheckout(course, course.getProductId());
        } else {
            getView().requestLogin();
        }
    }

    public void onIapComplete(String sku, Purchase purchase) {
        // Billing results are forwarded unchanged to the checkout manager; the presenter keeps no
        // purchase state of its own.
        checkoutManager.onIapSuccess(sku, purchase);
    }

    public void onIapError(int errorCode, String errorMessage) {
        checkoutManager.onIapError(errorCode, errorMessage);
    }

    public void onCourseOpenRequested(StoreCourse course) {
        // Maps the store course's remote id to a local course. If none is stored yet, the view
        // shows an open error instead of navigating.
        Maybe
                .ofNullable(courseService.findByRemoteId(course.getRemoteId()))
                .ifPresentOrElse(
                        c -> getView().openCourse(c.getId()),
                        () -> getView().showCourseOpenError()
                );
    }

    public void onCheckoutSuccessAcknowledged(long remoteId) {
        Course course = courseService.findByRemoteId(remoteId);

        // Null means the course is not in local storage yet, so the user is sent to the overview
        // instead of the course.
        if (course != null) {
            getView().openCourse(course.getId());
        } else {
            getView().openOverview();
        }
    }

    public void onMarketingPermissionResult(long remoteId, boolean permitMarketing) {
        // The permission update runs in the background and is not awaited. Navigation below
        // happens at once, and a failure is only logged at debug level.
        storeService
                .setMarketingPermission(remoteId, permitMarketing)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logObservableErrors())
                .subscribe(
                        v -> {},
                        e ->
                                logger.debug("Marketing permission setting failed", e)
                );

        Course course = courseService.findByRemoteId(remoteId);

        if (course != null) {
            getView().openCourse(course.getId());
        } else {
            getView().openOverview();
        }
    }

    private Maybe<StorePageView> getMaybeView() {
        // Async callbacks go through this wrapper, so a result that arrives after detach, when
        // getView() is null, is skipped instead of failing.
        return Maybe.ofNullable(getView());
    }

    private void startPaidCheckout(StoreCourse course, String productId) {
        // The manager returns an empty Maybe when it does not start a checkout, and then nothing
        // is subscribed. Otherwise each emitted result is either a success, which leads to the
        // sync in onCheckoutSuccess, or a PurchaseError, which is shown as a FULL checkout error.
        checkoutManager
                .startPaidCheckout(course, productId)
                .ifPresent(checkoutObservable ->
                        checkoutObservable
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.mainThread())
                                .compose(RxErrorLoggingKt.logObservableErrors())
                                .subscribe(
                                        eitherResult -> {
                                            logger.trace("Showing IAP success");

                                            eitherResult.onConsumer(
                                                    result -> onCheckoutSuccess(
                                                            result.getRemoteId(),
                                                            CheckoutType.FULL,
                                                            storeService.shouldRequestMarketingPermission(course, result)
                                                    ),
                                                    error -> onCheckoutError(
                                                            CheckoutType.FULL,
                                                            Maybe.of(error)
                                                    )
                                            );
                                        },
                                        e -> {
                                            logger.trace("Showing IAP failure");

                                            // A stream error always hides the progress indicator.
                                            // A PlayStoreCheckoutException gets no network error
                                            // message, while any other exception does.
                                            getMaybeView().ifPresent(StorePageView::hideCheckoutOrDownloadRunning);
                                            if (!(e instanceof PlayStoreCheckoutException)) {
                                                getMaybeView().ifPresent(
                                                        v -> v.showCheckoutNetworkError(CheckoutType.FULL)
                                                );
                                            }
                                        }
                                )
                );
    }

    private void startRestoreCheckout(StoreCourse course, String productId) {
        // Result and error handling match the paid checkout, including the FULL checkout type;
        // only the way the manager obtains purchases differs.
        checkoutManager
                .startRestoreCheckout(course, productId, () -> getView().getPurchases())
                .ifPresent(checkoutObservable ->
                        checkoutObservable
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.mainThread())
                                .compose(RxErrorLoggingKt.logObservableErrors())
                                .subscribe(
                                        eitherResult -> {
                                            logger.trace("Showing IAP restore success");

                                            eitherResult.onConsumer(
                                                    result -> onCheckoutSuccess(
                                                            result.getRemoteId(),
                                                            CheckoutType.FULL,
                                                            storeService.shouldRequestMarketingPermission(course, result)
                                                    ),
                                                    error -> onCheckoutError(
                                                            CheckoutType.FULL,
                                                            Maybe.of(error)
                                                    )
                                            );
                                        },
                                        e -> {
                                            logger.trace("Showing IAP restore failure");

                                            getMaybeView().ifPresent(StorePageView::hideCheckoutOrDownloadRunning);
                                            if (!(e instanceof PlayStoreCheckoutException)) {
                                                getMaybeView().ifPresent(v -> v.showCheckoutNetworkError(CheckoutType.FULL));
                                            }
                                        }
                                )
                );
    }

    private void startTrialCheckout(StoreCourse course, String registrationCode) {
        startFreeCheckout(course, registrationCode, true);
    }

    private void startFreeCheckout(StoreCourse course, String registrationCode) {
        startFreeCheckout(course, registrationCode, false);
    }

    private void startFreeCheckout(StoreCourse course, String registrationCode, boolean trialVersion) {
        // The flag picks both the checkout type and the manager call. True gives TRIAL and
        // startTrialCheckout; false gives FREE and startFreeCheckout. The network error below
        // reports this same type.
        CheckoutType checkoutType = trialVersion ? CheckoutType.TRIAL : CheckoutType.FREE;

        (trialVersion ?
                checkoutManager.startTrialCheckout(course, registrationCode) :
                checkoutManager.startFreeCheckout(course, registrationCode))
                .ifPresent(
                        checkoutObservable ->
                                checkoutObservable
                                        .subscribeOn(schedulers.io())
                                        .observeOn(schedulers.mainThread())
                                        .compose(RxErrorLoggingKt.logObservableErrors())
                                        .subscribe(
                                                eitherResult ->
                                                        eitherResult.onConsumer(
                                                                result ->
                                                                        onCheckoutSuccess(
                                                                                result.getRemoteId(),
                                                                                checkoutType,
                                                                                storeService.shouldRequestMarketingPermission(course, result)
                                                                        ),
                                                                error -> onCheckoutError(CheckoutType.FULL, Maybe.absent())
                                                        ),
                                                e -> {
                                                    getMaybeView().ifPresent(StorePageView::hideCheckoutOrDownloadRunning);
                                                    if (!(e instanceof PlayStoreCheckoutException)) {
                                                        getMaybeView().ifPresent(v -> v.showCheckoutNetworkError(checkoutType));
                                                    }
                                                }
                                        )
                );
    }

    /**
     * Manager callback that asks the view to open the Play purchase flow for this product id. The
     * outcome comes back through onIapComplete or onIapError.
     */
    private void startIapCheckout(String productId) {
        getView().startIapPurchase(productId);
    }


    private void onCheckoutStart(StoreCourse course) {
        getView().showCheckoutRunning();
    }

    private void onCheckoutError(CheckoutType checkoutType, Maybe<PurchaseError> purchaseError) {
        getMaybeView()
                .ifPresent(v -> {
                    // The running indicator is hidden before the error is shown, and both steps
                    // are skipped when no view is attached.
                    v.hideCheckoutOrDownloadRunning();
                    v.showCheckoutError(checkoutType, purchaseError);
                });
    }

    private void onCheckoutSuccess(long remoteId, CheckoutType checkoutType, boolean requestMarketingPermission) {
        // The download indicator stays up while a full sync runs. Events other than Succeeded and
        // Failed are filtered out, and toSingle then requires exactly one of those before the
        // stream completes. Any other outcome, such as a sync error or completion without either
        // event, goes to analytics and leaves the view unchanged.
        getMaybeView()
                .ifPresent(StorePageView::showDownloadRunning);

        // wait for the sync to either succeed or fail before updating the view
        eventFacade
                .triggerFullSync()
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .filter(e -> e instanceof SyncStateEvent.Succeeded || e instanceof SyncStateEvent.Failed)
                .toSingle()
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logSingleErrors())
                .subscribe(
                        e -> {
                            // Only a Succeeded sync shows checkout success, using the remote id,
                            // type and marketing flag captured when the checkout finished. A
                            // Failed sync hides the indicator and shows a download error instead.
                            if (e instanceof SyncStateEvent.Succeeded) {
                                getMaybeView()
                                        .ifPresent(v -> {
                                            v.hideCheckoutOrDownloadRunning();
                                            v.showCheckoutSuccess(remoteId, checkoutType, requestMarketingPermission);
                                        });
                            } else if (e instanceof SyncStateEvent.Failed){
                                getMaybeView()
                                        .ifPresent(v -> {
                                            v.hideCheckoutOrDownloadRunning();
                                            v.showDownloadError();
                                        });
                            }
                        },
                        e -> analytics.logException(e)
                );
    }

    private Completable acknowledgePurchase(String purchaseToken) {
        // Manager callback that hands acknowledgement of the purchase token to the view and
        // returns the view's Completable unchanged.
        return getView().acknowledgePurchase(purchaseToken);
    }
}
