package at.lanrotix.app.ui.mosby;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import at.lanrotix.app.util.data.Maybe;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * A mosby presenter that reports when its view comes and goes, so subscriptions can be bound to
 * the view with {@link #bindUntilEvent(PresenterEvent)} (usually {@link PresenterEvent#DETACH}).
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Presenter code calls the view directly while it is attached, so this is declared non-null
     * (mosby marks it nullable). It is null once the view is detached: code that may run late
     * checks {@link #isViewAttached()} or uses {@link #view()} or {@link #callIfViewExists}.
     */
    @NonNull
    @Override
    @SuppressWarnings("NullableProblems")
    public V getView() {
        return super.getView();
    }

    @Override
    @CallSuper
    public void attachView(V view) {
        super.attachView(view);
        lifecycleSubject.onNext(PresenterEvent.ATTACH);
    }

    /**
     * DETACH is sent while the view is still attached, so bound subscriptions end before it goes.
     */
    @Override
    @CallSuper
    public void detachView(boolean retainInstance) {
        lifecycleSubject.onNext(PresenterEvent.DETACH);
        super.detachView(retainInstance);
    }

    /**
     * Lets items through until event happens; a subscription made after the event ends at the
     * next one.
     */
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * The attached view, or absent once it is detached.
     */
    @NonNull
    public Maybe<V> view() {
        return Maybe.ofNullable(getView());
    }

    /**
     * Runs action with the view if one is attached, and does nothing otherwise.
     */
    public void callIfViewExists(@NonNull Action1<V> action) {
        V view = getView();
        if (view != null) {
            action.call(view);
        }
    }
}
