package j.b.b.l;

/**
 * Stand-in for Koin 2's DefinitionParameters under its minified name; no definition here reads any.
 */
public final class a_2 {
}
