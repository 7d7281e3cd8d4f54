/*
 * On attach, reads the view's own Config and pushes its title and then its URL back into the view.
 */
package app.feedback.config;

import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;

public final class ConfigPresenter extends BasePresenter {

    @Override
    public void attachView(BaseView view) {
        ConfigView v = (ConfigView) view;
        super.attachView(v);
        ConfigView.Config config = v.getConfig();
        v.setTitle(config.title);
        v.setUrl(config.url);
    }
}
