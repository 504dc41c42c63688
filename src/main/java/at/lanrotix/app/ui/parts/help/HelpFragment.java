/*
 * Shows FAQ entries from FaqDAO in a vertical RecyclerView, ordered by ascending id, and narrows
 * them by a search text matched case-insensitively against question or answer. Both the first
 * display and each filter change reload from the DAO and install a new FaqAdapter. The floating
 * action button opens a mail app addressed to the help address with the app version in the
 * subject.
 */
package at.lanrotix.app.ui.parts.help;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.Faq;
import at.lanrotix.app.persistence.FaqDAO;
import at.lanrotix.app.ui.parts.BaseFragment;
import at.lanrotix.app.ui.util.IntentUtil;
import at.lanrotix.app.util.AndroidUtil;
import at.lanrotix.app.util.data.Longs;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class HelpFragment extends BaseFragment {
  @BindView(R.id.fragment_help_faq_list) RecyclerView listView;
  @Inject FaqDAO faqDAO;


  @Override
  protected void inject(ApplicationComponent component) {
    component.inject(this);
  }


  @Override
  protected void afterCreateView(View rootView) {
    super.afterCreateView(rootView);
    listView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

    // Fills the list once the view exists; without it the list stays empty until setFilter is
    // called.
    setFaqs(getSortedFaqs());
  }

  public void setFilter(String newText) {
    List<Faq> filteredList = new ArrayList<>();

    for (final Faq faq : getSortedFaqs()) {
      final String question = faq.getQuestion().toLowerCase();
      final String answer = faq.getAnswer().toLowerCase();
      final String search = newText.toLowerCase();
      if(question.contains(search) || answer.contains(search)) {
        filteredList.add(faq);
      }
    }
    setFaqs(filteredList);
  }

  @OnClick(R.id.fragment_help_fab)
  public void onFabClick() {
    String mail = getString(R.string.help_mail);
    // The version name makes the subject read like "Help: " followed by it, so support can tell
    // builds apart.
    String subject = "Help: " + AndroidUtil.getVersionName();
    IntentUtil.openMailApp(getActivity(), List.of(mail), subject);
  }

  private List<Faq> getSortedFaqs() {
    final List<Faq> faqs = faqDAO.all();
    // Sorts the returned list in place by id, ascending; ids 7, 2, 5 become 2, 5, 7.
    Collections.sort(faqs, (o1, o2) -> Longs.compare(o1.getId(), o2.getId()));
    return faqs;
  }

  private void setFaqs(List<Faq> faqs) {
    // A fresh adapter per call replaces the old one, so no old content survives a filter change.
    final FaqAdapter adapter = new FaqAdapter(getActivity());
    adapter.setContent(faqs);

    listView.setAdapter(adapter);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_help;
  }
}
