/*
 * Builds the DeletionHelper from a DaoSession by resolving the session provider and passing it to
 * the module's provideDeletionHelper. Several DAO factories, among them the course, category and
 * evaluation quest ones, take this helper as an input, so it is built after the session and before
 * those DAOs.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDeletionHelperFactory
    implements Factory<DeletionHelper> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideDeletionHelperFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeletionHelper get() {
    return provideDeletionHelper(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideDeletionHelperFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideDeletionHelperFactory(module, sessionProvider);
  }

  /**
   * checkNotNullFromProvides turns a null helper from the module into a NullPointerException.
   */
  public static DeletionHelper provideDeletionHelper(PersistenceModule instance, DaoSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeletionHelper(session));
  }
}
