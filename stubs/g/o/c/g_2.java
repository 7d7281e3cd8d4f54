package g.o.c;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReference under its minified name: h is the bound
 * receiver; e, f and h() are the name, owner and signature that subclasses give.
 */
public abstract class g_2 implements g.q.d_2 {
    public final int arity;
    public final Object h;

    public g_2(int arity, Object receiver) {
        this.arity = arity;
        this.h = receiver;
    }

    public abstract String e();

    public abstract g.q.c_2 f();

    public abstract String h();

    @Override
    public String toString() {
        return "function " + e() + " of " + f();
    }
}
