/*
 * Builds an EventDispatcher over whatever the holder returns for Set.class.
 * SocialFollowTrackerFactory then looks this dispatcher up by its class.
 */
package app.di;

import app.analytics.event.EventDispatcher;

import java.util.Set;

/**
 * Builds EventDispatcher around the Set from EventConsumersFactory, requested by the raw Set class
 * key.
 */
public final class EventDispatcherFactory extends g.o.c.i_2 implements g.o.b.c_2 {
	public final static EventDispatcherFactory instance = new EventDispatcherFactory();

	public EventDispatcherFactory() {
		super(2);
	}

	@Override
	public Object b(final Object o, final Object t) {
		j.b.b.o.a_2 holder = (j.b.b.o.a_2)o;
		j.b.b.l.a_2 x = (j.b.b.l.a_2)t;
		
		// A null holder or x ends in a NullPointerException from throw null before the Set is
		// looked up.
		if(holder == null) {
			g.o.c.h_2.a("$receiver");
			throw null;
		}
		if(x == null) {
			g.o.c.h_2.a("it");
			throw null;
		} else {
			// The cast is unchecked, so the element type is not verified here.
			return new EventDispatcher((Set)holder.a(g.o.c.m.a(Set.class), null, null));
		}
	}
}
