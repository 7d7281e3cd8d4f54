package j.b.a.b.a;

import android.content.Context;

/**
 * Stand-in for Koin's androidContext() definition of Context under its minified name.
 */
public final class a_2 implements g.o.b.c_2<j.b.b.o.a_2, j.b.b.l.a_2, Context> {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    @Override
    public Context b(j.b.b.o.a_2 scope, j.b.b.l.a_2 parameters) {
        return context;
    }
}
