/*
 * An empty prepare hook; calling it has no effect.
 */
package unnamed;

public final class Db {
    public static void prepare() {
        // Intentionally empty.
    }
}
