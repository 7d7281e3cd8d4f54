package j.b.a.b.a;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Koin's androidContext() definition of Application under its minified name.
 */
public final class b_2 implements g.o.b.c_2<j.b.b.o.a_2, j.b.b.l.a_2, Application> {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public Application b(j.b.b.o.a_2 scope, j.b.b.l.a_2 parameters) {
        return (Application) context;
    }
}
