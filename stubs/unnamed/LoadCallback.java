package unnamed;

/**
 * Stand-in for the SDK's load callback type (DeferredLoader only holds it).
 */
interface LoadCallback {
}
