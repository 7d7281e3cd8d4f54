/*
 * Builds five static modules by passing one ModuleSelector constant each to the same call with
 * identical other arguments, so the definitions a module receives depend only on that selector's
 * index.
 */
package app.di;

public final class AppModules {
	public static final j.b.b.k.a_2 featureModule = d.d.a.b.a0.d_2.a(false, false, ModuleSelector.featureDefinitions, 3);
	public static final j.b.b.k.a_2 useCaseModule = d.d.a.b.a0.d_2.a(false, false, ModuleSelector.useCaseDefinitions, 3);
	public static final j.b.b.k.a_2 coreModule = d.d.a.b.a0.d_2.a(false, false, ModuleSelector.coreDefinitions, 3);
	public static final j.b.b.k.a_2 repositoryModule = d.d.a.b.a0.d_2.a(false, false, ModuleSelector.repositoryDefinitions, 3);
	public static final j.b.b.k.a_2 storageModule = d.d.a.b.a0.d_2.a(false, false, ModuleSelector.storageDefinitions, 3);
}
