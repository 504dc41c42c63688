package at.lanrotix.app.ui.mosby;

/**
 * Lifecycle events of a {@link BasePresenter}: its view is attached or detached.
 */
public enum PresenterEvent {
    ATTACH,
    DETACH
}
