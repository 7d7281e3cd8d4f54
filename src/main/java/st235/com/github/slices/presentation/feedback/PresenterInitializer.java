/*
 * Function0 that resolves a MarkPresenter by its Kotlin class through the object d_2.a(callbacks)
 * returns, passing the stored qualifier and parameters, both of which the constructor always sets
 * to null whatever is passed.
 */
package st235.com.github.slices.presentation.feedback;

import android.content.ComponentCallbacks;

import app.feedback.MarkPresenter;

import d.d.a.b.a0.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PresenterInitializer extends Lambda<MarkPresenter> implements Function0<MarkPresenter> {
    @Override
    public final MarkPresenter invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (MarkPresenter) d_2.a(callbacks).b.a(Reflection.getOrCreateKotlinClass(MarkPresenter.class), qualifier, parameters);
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
