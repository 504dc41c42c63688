/*
 * Factory with no dependencies; create returns one shared factory, while get and newInstance build
 * a new TextBlockTransformer on every call.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

public final class TextBlockTransformer_Factory implements Factory<TextBlockTransformer> {
  @Override
  public TextBlockTransformer get() {
    return newInstance();
  }

  public static TextBlockTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextBlockTransformer newInstance() {
    return new TextBlockTransformer();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the shared factory is created
   * on the first call to create.
   */
  private static final class InstanceHolder {
    private static final TextBlockTransformer_Factory INSTANCE = new TextBlockTransformer_Factory();
  }
}
