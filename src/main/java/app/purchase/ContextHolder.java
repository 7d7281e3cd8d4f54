package app.purchase;

// This interface handles the context for the billing logic.
public interface ContextHolder<T> {
    /**
     * T is the type handed to billing, such as the Activity in ActivityContext.
     */
    T getContext();
}
