package j.b.b.o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in for Koin 2's Scope under its minified name: a is its bean registry, c its id.
 * a(type, qualifier, parameters) gives the instance registered for the type, and fails loudly
 * for a type that nothing registered. A single's instance is kept by the scope that built it.
 */
public final class a_2 {
    public final j.b.b.n.a_2 a = new j.b.b.n.a_2();
    public final String c;
    private final Map<j.b.b.g.a_2<?>, Object> singles = new ConcurrentHashMap<>();

    public a_2(String id) {
        this.c = id;
    }

    @SuppressWarnings("unchecked")
    public final <T> T a(g.q.b_2 type, j.b.b.m.a_2 qualifier, g.o.b.a_2<?> parameters) {
        // Lookup goes by type alone and the qualifier is ignored, unlike Koin, which tells
        // definitions apart by qualifier; a missing type throws IllegalStateException rather than
        // Koin's own exception.
        j.b.b.g.a_2<?> definition = a.find(type);
        if (definition == null) {
            throw new IllegalStateException("No definition found for " + type + " has been found. Check your module definitions.");
        }
        j.b.b.l.a_2 values = parameters != null ? (j.b.b.l.a_2) parameters.a() : new j.b.b.l.a_2();
        if (definition.e == j.b.b.g.b_2.Factory) {
            return (T) definition.c.b(this, values);
        }
        synchronized (definition) {
            Object instance = singles.get(definition);
            if (instance == null) {
                instance = definition.c.b(this, values);
                singles.put(definition, instance);
            }
            return (T) instance;
        }
    }

    public final <T> T a(KClass<?> type, Qualifier qualifier, Function0<?> parameters) {
        return a(new g.q.b_2(JvmClassMappingKt.getJavaClass(type)), null, parameters != null ? parameters::invoke : null);
    }
}
