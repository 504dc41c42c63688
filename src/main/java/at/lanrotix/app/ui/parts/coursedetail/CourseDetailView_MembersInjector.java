/*
 * Fills the four injectable fields of a CourseDetailView. The providers are stored at
 * construction, and each injectMembers call asks every provider once for a value. The static
 * setters write directly into the view's package-visible fields. No base-class injector is called,
 * so only these four fields are set here.
 */
package at.lanrotix.app.ui.parts.coursedetail;

import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every field holds a provider, not a service, so the service is obtained on each injection and
 * not when this injector is built.
 */
public final class CourseDetailView_MembersInjector implements MembersInjector<CourseDetailView> {
  private final Provider<PortalService> portalServiceProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Each provider is stored without a null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public CourseDetailView_MembersInjector(Provider<PortalService> portalServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Schedulers> schedulersProvider) {
    this.portalServiceProvider = portalServiceProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * This factory only forwards to the constructor, with the same four arguments in the same order.
   */
  public static MembersInjector<CourseDetailView> create(
      Provider<PortalService> portalServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Schedulers> schedulersProvider) {
    return new CourseDetailView_MembersInjector(portalServiceProvider, externalCourseServiceProvider, eventFacadeProvider, schedulersProvider);
  }

  /**
   * Sets the fields in a fixed order: portal service, external course service, event facade, then
   * schedulers. If a provider throws, the fields assigned before it stay set.
   */
  @Override
  public void injectMembers(CourseDetailView instance) {
    injectPortalService(instance, portalServiceProvider.get());
    injectExternalCourseService(instance, externalCourseServiceProvider.get());
    injectEventFacade(instance, eventFacadeProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * This is public and static, so other code can set this single field without building an
   * injector. The next injectMembers call overwrites whatever was set here.
   */
  public static void injectPortalService(CourseDetailView instance, PortalService portalService) {
    instance.portalService = portalService;
  }

  public static void injectExternalCourseService(CourseDetailView instance,
      ExternalCourseService externalCourseService) {
    instance.externalCourseService = externalCourseService;
  }

  public static void injectEventFacade(CourseDetailView instance, EventFacade eventFacade) {
    instance.eventFacade = eventFacade;
  }

  /**
   * The view receives the app's Schedulers type, which is the same type the other injectors in
   * this package receive.
   */
  public static void injectSchedulers(CourseDetailView instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
