package app.platform;

/**
 * The app-store service registered in the feature branch; no screen asks for it yet.
 */
public final class StoreService {
}
