/*
 * Singleton predicate that is true only for SliceItemDelegate.Payload objects, which
 * SliceItemDelegate gives its base class as payload matcher; a null argument throws.
 */
package app.feed.common;

import g.o.c.h_2;
import g.o.c.i_2;

public final class PayloadMatcher extends i_2 implements g.o.b.b_2<Object, Boolean> {
    public static final PayloadMatcher INSTANCE = new PayloadMatcher();

    public PayloadMatcher() {
        super(1);
    }

    @Override
    public Boolean a(Object obj) {
        if (obj != null) {
            return Boolean.valueOf(obj instanceof SliceItemDelegate.Payload);
        }
        h_2.a("it");
        throw null;
    }
}
