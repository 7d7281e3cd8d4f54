/*
 * Function0 that, when invoked, looks up a FeedPresenter by its Kotlin class through the object
 * returned by d_2.a(callbacks), passing the stored qualifier and parameters; the constructor keeps
 * only callbacks and always stores null for the other two.
 */
package st235.com.github.slices.presentation.feed;

import android.content.ComponentCallbacks;

import app.feed.FeedPresenter;

import d.d.a.b.a0.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PresenterInitializer extends Lambda<FeedPresenter> implements Function0<FeedPresenter> {
    @Override
    public final FeedPresenter invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (FeedPresenter) d_2.a(callbacks).b.a(Reflection.getOrCreateKotlinClass(FeedPresenter.class), qualifier, parameters);
    }

    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public PresenterInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = null;
        this.parameters = null;
    }
}
