/*
 * Dagger factory for LeaderboardPresenter. It holds one Provider for each of the presenter's four
 * dependencies: course service, leaderboard service, analytics and schedulers. get pulls a value
 * from every provider and passes them to newInstance, which calls the constructor in that same
 * order. create is the static way to build the factory from the four providers.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.LeaderboardService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardPresenter_Factory implements Factory<LeaderboardPresenter> {
  /**
   * The constructor only stores the providers; no dependency is resolved until get is called.
   */
  private final Provider<CourseService> courseServiceProvider;

  private final Provider<LeaderboardService> leaderboardServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  public LeaderboardPresenter_Factory(
      Provider<CourseService> courseServiceProvider,
      Provider<LeaderboardService> leaderboardServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider) {
    this.courseServiceProvider = courseServiceProvider;
    this.leaderboardServiceProvider = leaderboardServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LeaderboardPresenter get() {
    // Each call constructs a new LeaderboardPresenter. Whether its dependencies are shared between
    // calls depends on how each provider is bound.
    return newInstance(
        courseServiceProvider.get(),
        leaderboardServiceProvider.get(),
        analyticsProvider.get(),
        schedulersProvider.get());
  }

  public static LeaderboardPresenter_Factory create(
      Provider<CourseService> courseServiceProvider,
      Provider<LeaderboardService> leaderboardServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider) {
    return new LeaderboardPresenter_Factory(
        courseServiceProvider,
        leaderboardServiceProvider,
        analyticsProvider,
        schedulersProvider);
  }

  /**
   * Builds a presenter directly from explicit dependencies, in the same argument order as the
   * constructor, without going through any providers.
   */
  public static LeaderboardPresenter newInstance(
      CourseService courseService,
      LeaderboardService leaderboardService,
      Analytics analytics,
      Schedulers schedulers) {
    return new LeaderboardPresenter(
        courseService,
        leaderboardService,
        analytics,
        schedulers);
  }
}
