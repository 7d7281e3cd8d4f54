package e.a.a.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Stand-in for the Deferred call-adapter factory under its minified name, handing on to
 * retrofit2-kotlin-coroutines-adapter's CoroutineCallAdapterFactory.
 */
public final class a_2 extends CallAdapter.Factory {
    private final CallAdapter.Factory delegate = CoroutineCallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
