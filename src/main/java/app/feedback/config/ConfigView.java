/*
 * Contract for a screen that supplies a Config of title and URL and takes them back through
 * setters, which ConfigPresenter does on attach. Config is a value type whose equality, hash and
 * text form cover both fields.
 */
package app.feedback.config;

import app.mvp.base.BaseView;

import g.o.c.h_2;

public interface ConfigView extends BaseView {

    ConfigView.Companion companion = ConfigView.Companion.INSTANCE;

    ConfigView.Config getConfig();

    void setTitle(String title);

    void setUrl(String url);

    final class Config {

        public final String title;
        public final String url;

        public Config(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ConfigView.Config) {
                    ConfigView.Config config = (ConfigView.Config) o;
                    if (h_2.a((Object) title, (Object) config.title) && h_2.a((Object) url, (Object) config.url)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            // Either field may be null and then hashes as 0, so a Config with two null fields has
            // hash 0. Otherwise the hash is the title hash times 31 plus the URL hash.
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            String url = this.url;
            return titleHash + (url != null ? url.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Config(title=").append(title).append(", url=");
            return builder.append(url).append(")").toString();
        }
    }

    final class Companion {

        public static final Companion INSTANCE = new Companion();
    }
}
