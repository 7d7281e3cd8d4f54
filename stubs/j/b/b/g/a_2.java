package j.b.b.g;

/**
 * Stand-in for Koin 2's BeanDefinition under its minified name: the key class f, the building
 * function c, the kind e and the options d_4.
 */
public final class a_2<T> {
    public final j.b.b.m.a_2 a;
    public final j.b.b.m.a_2 b;
    public final g.q.b_2 f;
    public g.o.b.c_2 c;
    public final c_2 d_4 = new c_2();
    public b_2 e;

    public a_2(j.b.b.m.a_2 qualifier, j.b.b.m.a_2 scopeName, g.q.b_2 primaryType) {
        this.a = qualifier;
        this.b = scopeName;
        this.f = primaryType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && f.equals(((a_2<?>) other).f) && java.util.Objects.equals(a, ((a_2<?>) other).a);
    }

    @Override
    public int hashCode() {
        return f.hashCode();
    }

    @Override
    public String toString() {
        return "[type:" + e + ",primary_type:'" + f.jClass.getName() + "']";
    }
}
