/*
 * Builds DeadlineNotificationService for Dagger from a NotificationService and a CourseService.
 * Each get() calls both providers and returns a newly constructed instance.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.android.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeadlineNotificationService_Factory implements Factory<DeadlineNotificationService> {
    private final Provider<NotificationService> notificationServiceProvider;
    private final Provider<CourseService> courseServiceProvider;

    /**
     * Keeps both providers unresolved until get(), so creating the factory does not create either
     * dependency.
     */
    public DeadlineNotificationService_Factory(Provider<NotificationService> notificationServiceProvider, Provider<CourseService> courseServiceProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
        this.courseServiceProvider = courseServiceProvider;
    }

    @Override
    public DeadlineNotificationService get() {
        return newInstance(notificationServiceProvider.get(), courseServiceProvider.get());
    }

    public static DeadlineNotificationService_Factory create(Provider<NotificationService> notificationServiceProvider, Provider<CourseService> courseServiceProvider) {
        return new DeadlineNotificationService_Factory(notificationServiceProvider, courseServiceProvider);
    }

    /**
     * Builds the service directly from objects the caller already holds, skipping the providers.
     * The argument order follows the DeadlineNotificationService constructor.
     */
    public static DeadlineNotificationService newInstance(NotificationService notificationService,
            CourseService courseService) {
        return new DeadlineNotificationService(notificationService, courseService);
    }
}
