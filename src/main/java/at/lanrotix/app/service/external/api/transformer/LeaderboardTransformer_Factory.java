/*
 * Dagger factory for LeaderboardTransformer. create returns one shared factory, built lazily
 * through the holder class, and get or newInstance constructs a new transformer on each call.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class LeaderboardTransformer_Factory implements Factory<LeaderboardTransformer> {
  @Override
  public LeaderboardTransformer get() {
    return newInstance();
  }

  public static LeaderboardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaderboardTransformer newInstance() {
    return new LeaderboardTransformer();
  }

  private static final class InstanceHolder {
    private static final LeaderboardTransformer_Factory INSTANCE = new LeaderboardTransformer_Factory();
  }
}
