/*
 * Constructs one FirebaseEventConsumer over the Context that d_2.a returns for the holder. The
 * result is the set that EventDispatcherFactory asks for by the raw Set class.
 */
package app.di;

import app.analytics.event.FirebaseEventConsumer;

import java.util.Collections;
import java.util.Set;

/**
 * Supplies the Set registered in the storage branch: exactly one FirebaseEventConsumer, held in an
 * immutable Collections.singleton set.
 */
public final class EventConsumersFactory extends g.o.c.i_2 implements g.o.b.c_2 {
	public static final EventConsumersFactory instance = new EventConsumersFactory();
	public EventConsumersFactory() {
		super(2);
	}

	@Override
	public Object b(final Object o, final Object t) {
		j.b.b.o.a_2 holder = (j.b.b.o.a_2)o;
		j.b.b.l.a_2 x = (j.b.b.l.a_2)t;
		
		// Both null checks run before the consumer is constructed, so a failing call builds
		// nothing.
		if(holder == null) {
			g.o.c.h_2.a("$receiver");
			throw null;
		}
		if(x == null) {
			g.o.c.h_2.a("it");
			throw null;
		} else {
			// Adding to this Set later throws an UnsupportedOperationException, so extra consumers
			// have to be added here.
			Set elements = Collections.singleton(
				new FirebaseEventConsumer(d.d.a.b.a0.d_2.a(holder)));
			// h_2.a is given the new set and the text of the call that made it. The set itself is
			// returned unchanged.
			g.o.c.h_2.a(elements, "java.util.Collections.singleton(element)");
			
			return elements;
		}
	}
}
