package app.fallback;

// A mapper that always resolves to null
public final class NullFallback extends ResultMapper {
    // Shared instance
    public static final NullFallback INSTANCE = new NullFallback();

    // Always produces null regardless of input
    @Override
    public final Object resolve(final ActivityClickHandler handler) {
        // The handler argument is never read, so null is accepted.
        return null;
    }
}
