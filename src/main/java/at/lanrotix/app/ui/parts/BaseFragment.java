/*
 * Each lifecycle callback pushes its matching FragmentEvent into one BehaviorSubject, and the
 * three RxLifecycle methods read that subject to end subscriptions. Callbacks that set the
 * fragment up emit after calling super, and callbacks that tear it down emit before calling super.
 * So an event is only seen once the fragment has reached that state, and subscribers bound to a
 * teardown event stop before the teardown runs. The ButterKnife unbinder exists only between
 * onViewCreated and onDestroyView.
 */
package at.lanrotix.app.ui.parts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.SquirrelApplication;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base of the app's plain fragments. onCreate reads the FragmentArgs arguments and injects the
 * subclass; onCreateView inflates {@link #getLayout()} unless a subclass inflates its own binding;
 * once the view exists its ButterKnife views are bound and {@link #afterCreateView(View)} runs.
 * The fragment reports its lifecycle, so subscriptions can be bound to it with bindUntilEvent.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a transformer created
     * partway through the lifecycle still learns the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Non-null only while the view exists: set in onViewCreated, then unbound and cleared in
     * onDestroyView.
     */
    private Unbinder unbinder;

    protected abstract void inject(ApplicationComponent component);

    @LayoutRes
    protected abstract int getLayout();

    /**
     * Runs from onViewCreated, after the ButterKnife views are bound.
     */
    protected void afterCreateView(View view) {
        // nothing to do
    }

    protected ApplicationComponent getApplicationComponent() {
        return SquirrelApplication.getComponent();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Argument fields are filled before injection and before CREATE is emitted, so both are in
        // place for anything that reacts to CREATE.
        FragmentArgs.inject(this);
        inject(getApplicationComponent());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted before binding, so a subscriber reacting to it synchronously
        // cannot yet read the ButterKnife fields.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        unbinder = ButterKnife.bind(this, view);
        afterCreateView(view);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // DESTROY_VIEW goes out before unbinding, so subscriptions bound to it end while the view
        // fields still hold their views.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can listen but cannot push events.
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Ends the subscription the next time the given event is emitted, or at once if that event
        // is the latest one the subject holds.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a subscription at the event that pairs with the latest one, for example STOP when
        // subscribed after START, or DESTROY_VIEW when subscribed after CREATE_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
