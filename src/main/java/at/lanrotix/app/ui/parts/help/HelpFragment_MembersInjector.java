/*
 * Dagger members injector that assigns a FaqDAO taken from the provider to an existing
 * HelpFragment; the static injectFaqDAO sets a DAO the caller already has.
 */
package at.lanrotix.app.ui.parts.help;

import at.lanrotix.app.persistence.FaqDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<FaqDAO> faqDAOProvider;

  public HelpFragment_MembersInjector(Provider<FaqDAO> faqDAOProvider) {
    this.faqDAOProvider = faqDAOProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<FaqDAO> faqDAOProvider) {
    return new HelpFragment_MembersInjector(faqDAOProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectFaqDAO(instance, faqDAOProvider.get());
  }

  public static void injectFaqDAO(HelpFragment instance, FaqDAO faqDAO) {
    instance.faqDAO = faqDAO;
  }
}
