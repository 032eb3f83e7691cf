package c.b.b;

/**
 * Stand-in for Volley's Response under its shrunk name: only its listener type.
 */
public final class s {
    /** The response listener. */
    public interface a_2<T> {
        void a(T response);
    }
}
