package at.lanrotix.app.ui.mosby;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.lanrotix.app.R;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * A {@link BaseMvpFragment} that shows one of three views: loading (id loadingView), content (id
 * contentView, of type CV) or error (id errorView, a TextView; a tap on it loads again). A load
 * started by pull-to-refresh keeps the content on screen, and its errors show as a toast.
 */
public abstract class BaseMvpLceFragment<CV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends BaseMvpFragment<V, P> implements MvpLceView<M> {

    protected View loadingView;
    protected CV contentView;
    protected TextView errorView;

    /**
     * The text shown for e: in the error view, or as a toast after a pull-to-refresh.
     */
    protected abstract String getErrorMessage(Throwable e, boolean pullToRefresh);

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = requireLceView(view, R.id.loadingView, "loadingView");
        contentView = requireLceView(view, R.id.contentView, "contentView");
        errorView = requireLceView(view, R.id.errorView, "errorView");
        errorView.setOnClickListener(v -> onErrorViewClicked());
    }

    private static <T extends View> T requireLceView(View root, int id, String name) {
        T found = root.findViewById(id);
        if (found == null) {
            throw new NullPointerException("No view with id " + name + " in the layout");
        }
        return found;
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        loadingView = null;
        contentView = null;
        errorView = null;
    }

    protected void onErrorViewClicked() {
        loadData(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            showOnly(loadingView);
        }
    }

    @Override
    public void showContent() {
        showOnly(contentView);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        String message = getErrorMessage(e, pullToRefresh);
        if (pullToRefresh) {
            showLightError(message);
        } else if (errorView != null) {
            errorView.setText(message);
            showOnly(errorView);
        }
    }

    /**
     * An error that leaves the content as it is.
     */
    protected void showLightError(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showOnly(View shown) {
        // Called after the view is gone (a late result), this does nothing.
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        contentView.setVisibility(shown == contentView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }
}
