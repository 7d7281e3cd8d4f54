package d.d.a.b.a0;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.util.Collection;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for an R8 merge host of unrelated static helpers, each told apart by its argument
 * types: Koin's module, getKoin, androidContext and measureDurationOnly (on the j.b container),
 * the stdlib's lazy, collectionSizeOrDefault and throwOnFailure, kotlinx's launch, and uicore's
 * view visibility and dp to px.
 */
public final class d_2 {
    private d_2() {
    }

    /** module { } with its defaults: mask bit 1 keeps createdAtStart false, bit 2 override false. */
    public static j.b.b.k.a_2 a(boolean createdAtStart, boolean override, g.o.b.b_2<j.b.b.k.a_2, ?> declaration, int mask) {
        j.b.b.k.a_2 module = new j.b.b.k.a_2((mask & 1) == 0 && createdAtStart, (mask & 2) == 0 && override);
        declaration.a(module);
        return module;
    }

    /** getKoin(): the Koin of the started application. */
    public static j.b.b.a_2 a(ComponentCallbacks callbacks) {
        j.b.b.d_2 app = j.b.b.f.a_2.a;
        if (app == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return app.a;
    }

    /** androidContext(): the Context registered in the scope. */
    public static Context a(j.b.b.o.a_2 scope) {
        return scope.a(g.o.c.m.a(Context.class), null, null);
    }

    public static <T> g.b_2<T> a(g.o.b.a_2<? extends T> initializer) {
        return new g.f_2<>(initializer, null, 2);
    }

    public static <T> kotlin.Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** measureDurationOnly: the block's run time in milliseconds. */
    public static double b(g.o.b.a_2<?> block) {
        long start = System.nanoTime();
        block.a();
        return (System.nanoTime() - start) / 1000000.0;
    }

    public static int a(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * launch with its defaults: mask bit 1 takes the scope's context, bit 2 the default start. The
     * block is a suspending CoroutineScope.() -&gt; Unit.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job a(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block);
    }

    public static void a(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The $default form: mask bit 1 makes the view visible. */
    public static void a(View view, boolean visible, int mask) {
        a(view, (mask & 1) != 0 || visible);
    }

    /** dp to px. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int e(int dp) {
        return Math.round(a((float) dp));
    }
}
