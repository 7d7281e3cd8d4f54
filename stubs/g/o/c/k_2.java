package g.o.c;

/**
 * Stand-in for kotlin.jvm.internal.PropertyReference1Impl under its minified name: the metadata
 * of a delegated property.
 */
public final class k_2 implements g.q.f_2 {
    public final g.q.c_2 owner;
    public final String name;
    public final String signature;

    public k_2(g.q.c_2 owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
