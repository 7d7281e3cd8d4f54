/*
 * Runs app startup, then builds and starts the dependency container (Koin) by hand before any
 * component can ask it for objects. The steps are: register the root scope and refuse a second
 * start. Then declare the context as a single instance, also under Application when it is one, and
 * load five modules. Last, start the instances created at launch. Load and start times and the
 * definition total are logged only when the matching log level is on; otherwise the same steps run
 * without timing.
 */
package st235.com.github.slices;

import app.di.AppModules;
import app.di.ContextHolder;
import app.startup.AppInitializer;

import android.app.Application;
import android.content.Context;

import g.o.c.m;

import j.b.b.d_2;

import java.util.ArrayList;
import java.util.List;

public final class SlicesApp extends Application {
    /**
     * Null until onCreate assigns it.
     */
    public ContextHolder diProvider;

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the container exists, so it cannot resolve anything from it.
        new AppInitializer().initialize(this);

        ContextHolder contextHolder = new ContextHolder(this);
        diProvider = contextHolder;

        // Start Koin: register the root scope, the Android context and the app modules
        d_2 koinApplication = new d_2(null);
        j.b.b.a_2 koin = koinApplication.a;
        j.b.b.n.b_2 scopeRegistry = koin.a;
        j.b.b.o.a_2 rootScope = koin.b;
        // The root scope is stored in the registry under its own c key.
        scopeRegistry.b.put(rootScope.c, rootScope);
        // A non-null static slot means a start already happened. The error is thrown unchecked
        // through sneakyThrow, and the slot is set right after this check.
        if (j.b.b.f.a_2.a != null) {
            throw sneakyThrow(new j.b.b.h.d_2("A Koin Application has already been started"));
        }
        j.b.b.f.a_2.a = koinApplication;
        j.b.b.j.b_2 infoLevel = j.b.b.j.b_2.INFO;
        Context context = contextHolder.context;
        j.b.b.g.b_2 singleKind = j.b.b.g.b_2.Single;
        if (d_2.b.a(infoLevel)) {
            d_2.b.b("[init] declare Android Context");
        }
        j.b.b.n.a_2 beanRegistry = koinApplication.a.b.a;
        j.b.a.b.a.a_2 contextFactory = new j.b.a.b.a.a_2(context);
        // Definition keyed by Context with no qualifier; its factory returns the held context, and
        // kind Single gives it one shared instance.
        j.b.b.g.a_2 contextDefinition = new j.b.b.g.a_2<>(null, null, m.a(Context.class));
        contextDefinition.c = contextFactory;
        contextDefinition.e = singleKind;
        beanRegistry.a(contextDefinition);
        // The same context is also made resolvable by the Application type.
        if (context instanceof Application) {
            j.b.b.n.a_2 applicationRegistry = koinApplication.a.b.a;
            j.b.a.b.a.b_2 applicationFactory = new j.b.a.b.a.b_2(context);
            j.b.b.g.a_2 applicationDefinition = new j.b.b.g.a_2<>(null, null, m.a(Application.class));
            applicationDefinition.c = applicationFactory;
            applicationDefinition.e = singleKind;
            applicationRegistry.a(applicationDefinition);
        }
        // Five modules in a fixed order, passed on as one list.
        j.b.b.k.a_2[] moduleArray = new j.b.b.k.a_2[5];
        moduleArray[0] = AppModules.featureModule;
        moduleArray[1] = AppModules.repositoryModule;
        moduleArray[2] = AppModules.coreModule;
        moduleArray[3] = AppModules.useCaseModule;
        moduleArray[4] = AppModules.storageModule;
        List modules = kotlin.collections.CollectionsKt.listOf(moduleArray);
        // Both branches load the same modules; at INFO, the call is wrapped and its double result
        // is logged as milliseconds.
        if (d_2.b.a(infoLevel)) {
            double duration = d.d.a.b.a0.d_2.b(new j.b.b.c_2(koinApplication, modules));
            // Example: 12 root definitions plus scopes holding 3 and 2 definitions logs "total 17
            // registered definitions".
            int definitionCount = koinApplication.a.b.a.a.size();
            Iterable scopeDefinitions = koinApplication.a.a.a.values();
            ArrayList<Integer> scopedCounts = new ArrayList<>(d.d.a.b.a0.d_2.a(scopeDefinitions, 10));
            for (j.b.b.o.b_2 scopeDefinition : (Iterable<j.b.b.o.b_2>) scopeDefinitions) {
                scopedCounts.add(Integer.valueOf(scopeDefinition.a.size()));
            }
            int scopedCount = 0;
            for (Integer count : scopedCounts) {
                scopedCount += count.intValue();
            }
            d_2.b.b("total " + (definitionCount + scopedCount) + " registered definitions");
            d_2.b.b("load modules in " + duration + " ms");
        } else {
            koinApplication.a(modules);
        }
        // Same pattern for starting instances: timed and logged at DEBUG, otherwise started
        // directly.
        if (d_2.b.a(j.b.b.j.b_2.DEBUG)) {
            double duration = d.d.a.b.a0.d_2.b(new j.b.b.b_2(koinApplication));
            d_2.b.a("instances started in " + duration + " ms");
        } else {
            koinApplication.a.a();
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
