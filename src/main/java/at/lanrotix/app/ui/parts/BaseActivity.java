package at.lanrotix.app.ui.parts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.SquirrelApplication;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.util.data.Maybe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import icepick.Icepick;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base of the app's activities. In onCreate it injects the subclass, sets the content view (the
 * binding root, or else the layout), binds the ButterKnife views, restores the @State fields and
 * makes the layout's toolbar the action bar. It also reports its lifecycle, so subscriptions can
 * be bound to it with bindUntilEvent.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Inject
    Analytics analytics;

    private Unbinder unbinder;

    @Nullable
    private Toolbar toolbar;

    /**
     * Called before super.onCreate, so everything injected is there when restored fragments are
     * created.
     */
    protected abstract void inject(ApplicationComponent component);

    /**
     * The content layout, used when {@link #getBindingRoot()} gives no view.
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * The root of the subclass's view binding, inflated before super.onCreate; null to inflate
     * {@link #getLayout()} instead.
     */
    @Nullable
    protected View getBindingRoot() {
        return null;
    }

    protected ApplicationComponent getApplicationComponent() {
        return SquirrelApplication.getComponent();
    }

    /**
     * The layout's toolbar (id toolbar, or the included toolbar_include), absent if it has none.
     */
    public Maybe<Toolbar> getToolbar() {
        return Maybe.ofNullable(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        inject(getApplicationComponent());
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        View root = getBindingRoot();
        if (root != null) {
            setContentView(root);
        } else {
            setContentView(getLayout());
        }
        unbinder = ButterKnife.bind(this);
        Icepick.restoreInstanceState(this, savedInstanceState);

        toolbar = findToolbar();
        // A theme with its own action bar keeps it; the layout's toolbar then stays a plain view.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // onPostCreate hands the activity's title to the action bar: it takes the title onCreate gave the bar instead
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.getTitle() != null) {
            setTitle(actionBar.getTitle());
        }
        super.onPostCreate(savedInstanceState);
    }

    @Nullable
    private Toolbar findToolbar() {
        for (int id : new int[] {R.id.toolbar, R.id.toolbar_include}) {
            View view = findViewById(id);
            if (view instanceof Toolbar) {
                return (Toolbar) view;
            }
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
