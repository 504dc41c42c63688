/*
 * Dagger Factory for QuestionAttemptTransformer. With no dependencies, create() returns a single
 * lazily created factory through InstanceHolder, and each get() constructs a fresh transformer.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class QuestionAttemptTransformer_Factory implements Factory<QuestionAttemptTransformer> {
  @Override
  public QuestionAttemptTransformer get() {
    return newInstance();
  }

  public static QuestionAttemptTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionAttemptTransformer newInstance() {
    return new QuestionAttemptTransformer();
  }

  private static final class InstanceHolder {
    private static final QuestionAttemptTransformer_Factory INSTANCE = new QuestionAttemptTransformer_Factory();
  }
}
