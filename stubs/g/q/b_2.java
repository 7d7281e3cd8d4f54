package g.q;

/**
 * Stand-in for kotlin.reflect.KClass under its minified name: equal for the same Java class.
 */
public final class b_2 implements c_2 {
    public final Class<?> jClass;

    public b_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + jClass.getName();
    }
}
