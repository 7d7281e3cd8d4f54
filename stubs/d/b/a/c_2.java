package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for Glide's entry point under its minified name, handing on to Glide: with(...)
 * gives a request manager whose a(uri) loads and whose a(view) shows the result.
 */
public final class c_2 {
    private c_2() {
    }

    public static Requests d(Context context) {
        return new Requests(Glide.with(context));
    }

    public static Requests a(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request a(Uri uri) {
            return new Request(manager.load(uri));
        }
    }

    public static final class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
