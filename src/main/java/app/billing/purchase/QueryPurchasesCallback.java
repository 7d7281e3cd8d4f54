package app.billing.purchase;

import d.a.a.a.l_2;
import d.a.a.a.p;
import d.a.a.a.q;

import g.l.d_2;
import g.m.c_2;
import g.o.c.h_2;

import java.util.List;

public final class QueryPurchasesCallback implements q {
    public final c_2 continuation;

    public QueryPurchasesCallback(c_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(l_2 billingResult, List<p> list) {
        h_2.a(billingResult, "billingResult");
        if (billingResult.a != 0) {
            this.continuation.a(d_2.g_4);
        } else {
            this.continuation.a(list);
        }
    }
}
