package at.lanrotix.app.ui.mosby;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.lanrotix.app.R;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * A {@link BaseMvpLceFragment} whose content can be pulled down (SwipeRefreshLayout with id
 * swipeRefresh) to load again with pullToRefresh set.
 */
public abstract class RefreshMvpLceFragment<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends BaseMvpLceFragment<CV, M, V, P> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefresh)
    protected SwipeRefreshLayout refreshLayout;

    private boolean newlyCreated;

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newlyCreated = true;
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    @CallSuper
    public void onPause() {
        newlyCreated = false;
        super.onPause();
    }

    /**
     * True from creation until the fragment is first paused: the first onResume can load with the
     * loading view, later ones refresh the content in place.
     */
    public boolean isNewlyCreated() {
        return newlyCreated;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        if (pullToRefresh && refreshLayout != null && !refreshLayout.isRefreshing()) {
            // Posted, because setRefreshing before the first layout shows no indicator.
            refreshLayout.post(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        stopRefreshing();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        stopRefreshing();
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
