/*
 * Shows one course's leaderboard: a list of top students plus a card for the current user. It is a
 * Mosby LCE fragment: the presenter comes from the application component, and loadData asks it to
 * load the leaderboard for courseId. A loaded Leaderboard arrives in setData, which fills the
 * adapter with the top students and the card through CardViewBinder. showLeaderboardNotEnabled
 * instead hides the list area and shows a view with a button that opens the store. onViewCreated
 * wires the list, the adapter and the card binder that setData relies on.
 */
package at.lanrotix.app.ui.parts.leaderboard;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.SquirrelApplication;
import at.lanrotix.app.service.entity.Leaderboard;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.ui.mosby.RefreshMvpLceFragment;
import at.lanrotix.app.ui.parts.statistics.NutsView;
import at.lanrotix.app.ui.util.Dispatcher;
import at.lanrotix.app.ui.util.DisplayUtil;
import at.lanrotix.app.ui.util.DividerItemDecoration;
import at.lanrotix.app.ui.util.FormatUtil;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class LeaderboardFragment extends
        RefreshMvpLceFragment<LinearLayout, Leaderboard, LeaderboardView, LeaderboardPresenter>
        implements LeaderboardView {

    private static final Logger logger = LoggerFactory.getLogger(LeaderboardFragment.class);

    /**
     * Filled from the arguments Bundle under the key "courseId" by
     * LeaderboardFragmentBuilder.injectArguments.
     */
    @Arg
    long courseId;

    @BindView(R.id.leaderboard_not_enabled)
    View notEnabledView;

    @BindView(R.id.leaderboard_open_store)
    Button openStoreButton;

    @BindView(R.id.fragment_leaderboard_list)
    RecyclerView leaderboardList;

    @BindView(R.id.fragment_leaderboard_you)
    CardView currentUserCard;
    private LeaderboardEntryAdapter adapter;
    private CardViewBinder cardViewBinder;

    @Override
    public LeaderboardPresenter createPresenter() {
        // The presenter is taken from the application component instead of being constructed here,
        // so its four services are supplied through LeaderboardPresenter_Factory.
        return SquirrelApplication.getComponent().leaderboardPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // button icon
        int primaryColor = ContextCompat.getColor(requireContext(), R.color.primary);
        // mutate() gives this button its own drawable state, so applying the color filter does not
        // tint other uses of the same cart icon. SRC_IN keeps the icon's shape and replaces its
        // color with the primary color.
        Drawable shoppingIcon = ContextCompat.getDrawable(requireContext(),
                R.drawable.ic_shopping_cart_white_24dp).mutate();
        shoppingIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        openStoreButton.setCompoundDrawablesWithIntrinsicBounds(shoppingIcon, null, null, null);

        openStoreButton.setOnClickListener(v -> Dispatcher.showStore(requireContext()));

        // 16dp is converted to whole pixels and passed as the divider decoration's only non-zero
        // padding argument.
        int horizontalPadding = DisplayUtil.dpToFullPx(16.0f);

        leaderboardList.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.list_divider,
                horizontalPadding, 0, 0, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        leaderboardList.setLayoutManager(layoutManager);
        adapter = new LeaderboardEntryAdapter(getActivity());
        leaderboardList.setAdapter(adapter);

        // Starts the first load without pull-to-refresh as soon as the list and adapter are in
        // place.
        loadData(false);

        // Binds the card's child views so that CardViewBinder.bindItem can fill them when data
        // arrives.
        cardViewBinder = new CardViewBinder(currentUserCard);

    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Returns the same message for every error, whether or not the load came from
        // pull-to-refresh.
        return getString(R.string.leaderboard_error_loading);
    }

    @Override
    public void setData(Leaderboard data) {
        // The top students go to the list. The own entry, the total student count and the maximum
        // score go to the card, where the maximum becomes the score bar's range.
        adapter.setContent(data.getTopStudents());

        cardViewBinder.bindItem(data.getOwnPosition(), data.getNumberOfStudents(), data.getMaxScore());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Forwards the course and the refresh flag to the presenter; this method triggers the load
        // and does not produce the result itself.
        getPresenter().onLoadLeaderboard(courseId, pullToRefresh);
    }

    @Override
    public void showLeaderboardNotEnabled() {
        // Hides both refreshLayout and contentView, which come from the base class, so only
        // notEnabledView and its store button remain visible.
        refreshLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        notEnabledView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_leaderboard;
    }

    /**
     * Declared as an inner class so that bindItem can call the fragment's getString and
     * getContext.
     */
    class CardViewBinder {

        @BindView(R.id.card_leaderboard_name)
        TextView userName;

        @BindView(R.id.card_leaderboard_icon)
        ImageView icon;

        @BindView(R.id.card_leaderboard_position)
        TextView position;

        @BindView(R.id.card_leaderboard_number_students)
        TextView numberOfStudents;

        @BindView(R.id.card_leaderboard_nuts_bronze)
        NutsView nutsBronze;

        @BindView(R.id.card_leaderboard_nuts_silver)
        NutsView nutsSilver;

        @BindView(R.id.card_leaderboard_nuts_gold)
        NutsView nutsGold;

        @BindView(R.id.card_leaderboard_nuts_done)
        NutsView nutsDone;

        @BindView(R.id.card_leaderboard_score_bar)
        RoundCornerProgressBar scoreBar;

        @BindView(R.id.card_leaderboard_score_text)
        TextView scoreText;

        public CardViewBinder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(Leaderboard.OwnEntry entry, int numberOfStudents, float maxScore) {
            final float bronzeNuts, silverNuts, goldNuts, doneNuts;

            bronzeNuts = entry.getBronzeNuts();
            silverNuts = entry.getSilverNuts();
            goldNuts = entry.getGoldNuts();
            doneNuts = entry.getDoneNuts();

            userName.setText(entry.getName());
            position.setText(String.valueOf(entry.getPosition()));
            // The format string from leaderboard_card_ofnumber receives the total number of
            // students; String.format uses the default locale.
            this.numberOfStudents.setText(String.format(
                    getString(R.string.leaderboard_card_ofnumber), numberOfStudents));
            // Each NutsView receives its count, a color and a multiplier, rising from X1 for
            // bronze to X4 for done. Done uses the app's primary color instead of an AppStyleKit
            // color.
            nutsBronze.setNutsScore(bronzeNuts, AppStyleKit.bronzeColor, NutsView.Multiplier.X1);
            nutsSilver.setNutsScore(silverNuts, AppStyleKit.silverColor, NutsView.Multiplier.X2);
            nutsGold.setNutsScore(goldNuts, AppStyleKit.goldColor, NutsView.Multiplier.X3);
            nutsDone.setNutsScore(doneNuts, ContextCompat.getColor(getContext(), R.color.primary), NutsView.Multiplier.X4);

            // The maximum is set before the progress, so the score is drawn relative to the
            // leaderboard's maximum score. For example, max 200 and score 50 fill a quarter of the
            // bar.
            scoreBar.setMax(maxScore);
            scoreBar.setProgress(entry.getScore());
            // The score goes through FormatUtil.formatScore first, and the result is inserted into
            // the leaderboard_card_score string.
            scoreText.setText(String.format(getString(R.string.leaderboard_card_score), FormatUtil.formatScore(entry.getScore())));
        }
    }

}
