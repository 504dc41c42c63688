package at.lanrotix.app.ui.mosby;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.lanrotix.app.ui.parts.BaseFragment;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A mosby MVP fragment: it creates its presenter once, attaches itself as the presenter's view
 * while its view exists and detaches it in onDestroyView. Arguments, injection, the layout
 * ({@link #getLayoutRes()}), ButterKnife and the lifecycle events come from {@link BaseFragment}.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
        implements MvpView {

    /**
     * Null until onCreate; kept across view re-creation.
     */
    protected P presenter;

    @NonNull
    public abstract P createPresenter();

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    protected final int getLayout() {
        return getLayoutRes();
    }

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * The subclass implements V, so the fragment itself is the view.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(getMvpView());
    }

    /**
     * The presenter lets go of the view before the views are unbound.
     */
    @Override
    @CallSuper
    @SuppressWarnings("deprecation")
    public void onDestroyView() {
        presenter.detachView(getRetainInstance());
        super.onDestroyView();
    }
}
