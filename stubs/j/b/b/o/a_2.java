package j.b.b.o;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in for Koin 2's Scope under its minified name: a is its bean registry, c its id.
 * a(type, qualifier, parameters) gives the instance registered for the type, and fails loudly
 * for a type that nothing registered.
 */
public final class a_2 {
    public final j.b.b.n.a_2 a = new j.b.b.n.a_2();
    public final String c;

    public a_2(String id) {
        this.c = id;
    }

    @SuppressWarnings("unchecked")
    public final <T> T a(g.q.b_2 type, j.b.b.m.a_2 qualifier, g.o.b.a_2<?> parameters) {
        j.b.b.g.a_2<?> definition = a.find(type);
        if (definition == null) {
            throw new IllegalStateException("No definition found for " + type + " has been found. Check your module definitions.");
        }
        j.b.b.l.a_2 values = parameters != null ? (j.b.b.l.a_2) parameters.a() : new j.b.b.l.a_2();
        return (T) definition.resolve(this, values);
    }

    public final <T> T a(KClass<?> type, Qualifier qualifier, Function0<?> parameters) {
        return a(new g.q.b_2(JvmClassMappingKt.getJavaClass(type)), null, parameters != null ? parameters::invoke : null);
    }
}
