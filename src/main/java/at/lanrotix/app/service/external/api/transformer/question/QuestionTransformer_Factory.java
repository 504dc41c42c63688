/*
 * Builds QuestionTransformer instances through Dagger's Factory interface, holding one Provider
 * for each of the eight sub-transformers. get pulls a value from every Provider and hands them to
 * newInstance in constructor order. create wraps a set of providers in a new factory, while
 * newInstance calls the constructor directly with ready transformers. Because the Providers are
 * read only inside get, the sub-transformers are resolved each time get runs rather than when the
 * factory is built.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionTransformer_Factory implements Factory<QuestionTransformer> {
  /**
   * Each Provider field has a distinct type argument, so passing arguments in the wrong order to
   * the constructor, create or newInstance fails to compile instead of wiring the wrong
   * sub-transformer.
   */
  private final Provider<MCQuestionTransformer> mcQuestionTransformerProvider;

  private final Provider<DecisionQuestionTransformer> decisionQuestionTransformerProvider;

  private final Provider<EliminationQuestionTransformer> eliminationQuestionTransformerProvider;

  private final Provider<OpenQuestionTransformer> openQuestionTransformerProvider;

  private final Provider<SemiOpenQuestionTransformer> semiOpenQuestionTransformerProvider;

  private final Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider;

  private final Provider<PairingQuestionTransformer> pairingQuestionTransformerProvider;

  private final Provider<PairClozeQuestionTransformer> pairClozeQuestionTransformerProvider;

  /**
   * The constructor only stores the Providers and does not call them, so building the factory
   * resolves nothing.
   */
  public QuestionTransformer_Factory(
      Provider<MCQuestionTransformer> mcQuestionTransformerProvider,
      Provider<DecisionQuestionTransformer> decisionQuestionTransformerProvider,
      Provider<EliminationQuestionTransformer> eliminationQuestionTransformerProvider,
      Provider<OpenQuestionTransformer> openQuestionTransformerProvider,
      Provider<SemiOpenQuestionTransformer> semiOpenQuestionTransformerProvider,
      Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider,
      Provider<PairingQuestionTransformer> pairingQuestionTransformerProvider,
      Provider<PairClozeQuestionTransformer> pairClozeQuestionTransformerProvider) {
    this.mcQuestionTransformerProvider = mcQuestionTransformerProvider;
    this.decisionQuestionTransformerProvider = decisionQuestionTransformerProvider;
    this.eliminationQuestionTransformerProvider = eliminationQuestionTransformerProvider;
    this.openQuestionTransformerProvider = openQuestionTransformerProvider;
    this.semiOpenQuestionTransformerProvider = semiOpenQuestionTransformerProvider;
    this.clozeQuestionTransformerProvider = clozeQuestionTransformerProvider;
    this.pairingQuestionTransformerProvider = pairingQuestionTransformerProvider;
    this.pairClozeQuestionTransformerProvider = pairClozeQuestionTransformerProvider;
  }

  @Override
  public QuestionTransformer get() {
    // All eight Providers are asked for values on every call, in the order multiple choice,
    // decision, elimination, open, semi-open, cloze, pairing, pair-cloze, which matches the
    // parameters of newInstance.
    return newInstance(mcQuestionTransformerProvider.get(), decisionQuestionTransformerProvider.get(), eliminationQuestionTransformerProvider.get(), openQuestionTransformerProvider.get(), semiOpenQuestionTransformerProvider.get(), clozeQuestionTransformerProvider.get(), pairingQuestionTransformerProvider.get(), pairClozeQuestionTransformerProvider.get());
  }

  /**
   * Static entry point that wraps a set of providers; it is the same as calling the public
   * constructor.
   */
  public static QuestionTransformer_Factory create(
      Provider<MCQuestionTransformer> mcQuestionTransformerProvider,
      Provider<DecisionQuestionTransformer> decisionQuestionTransformerProvider,
      Provider<EliminationQuestionTransformer> eliminationQuestionTransformerProvider,
      Provider<OpenQuestionTransformer> openQuestionTransformerProvider,
      Provider<SemiOpenQuestionTransformer> semiOpenQuestionTransformerProvider,
      Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider,
      Provider<PairingQuestionTransformer> pairingQuestionTransformerProvider,
      Provider<PairClozeQuestionTransformer> pairClozeQuestionTransformerProvider) {
    return new QuestionTransformer_Factory(mcQuestionTransformerProvider, decisionQuestionTransformerProvider, eliminationQuestionTransformerProvider, openQuestionTransformerProvider, semiOpenQuestionTransformerProvider, clozeQuestionTransformerProvider, pairingQuestionTransformerProvider, pairClozeQuestionTransformerProvider);
  }

  /**
   * Bypasses the Providers so that callers can supply ready transformers, for example in tests.
   */
  public static QuestionTransformer newInstance(MCQuestionTransformer mcQuestionTransformer,
      DecisionQuestionTransformer decisionQuestionTransformer,
      EliminationQuestionTransformer eliminationQuestionTransformer,
      OpenQuestionTransformer openQuestionTransformer,
      SemiOpenQuestionTransformer semiOpenQuestionTransformer,
      ClozeQuestionTransformer clozeQuestionTransformer,
      PairingQuestionTransformer pairingQuestionTransformer,
      PairClozeQuestionTransformer pairClozeQuestionTransformer) {
    // The argument order must stay in line with the QuestionTransformer constructor; the distinct
    // parameter types enforce this at compile time.
    return new QuestionTransformer(mcQuestionTransformer, decisionQuestionTransformer, eliminationQuestionTransformer, openQuestionTransformer, semiOpenQuestionTransformer, clozeQuestionTransformer, pairingQuestionTransformer, pairClozeQuestionTransformer);
  }
}
