package g.o.c;

/**
 * Stand-in for kotlin.jvm.internal.Lambda under its minified name: it keeps the arity.
 */
public abstract class i_2 {
    public final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }
}
