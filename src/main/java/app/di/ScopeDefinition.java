/*
 * Subclasses supply only a typed b. get wraps holder.a, passing the class through m.a and null for
 * both extra arguments.
 */
package app.di;

/**
 * A definition that builds its type from the scope it is resolved in, looking each dependency up
 * by its class alone.
 */
abstract class ScopeDefinition<T> extends g.o.c.i_2 implements g.o.b.c_2<j.b.b.o.a_2, j.b.b.l.a_2, T> {

	ScopeDefinition() {
		super(2);
	}

	static <R> R get(j.b.b.o.a_2 holder, Class<R> type) {
		return holder.a(g.o.c.m.a(type), null, null);
	}
}
