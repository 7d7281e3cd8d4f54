package app.mvp.base;

/**
 * Marker for every screen a BasePresenter can be attached to.
 */
public interface BaseView {
}
