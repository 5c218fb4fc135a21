package unnamed;

/**
 * Stand-in for the SDK's delivery of a DeferredLoader result; the callback type has no members
 * here, so there is nothing to hand the result to.
 */
final class ResultRunnable implements Runnable {
    private final DeferredLoader loader;
    private final String result;

    ResultRunnable(DeferredLoader loader, String result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
    }
}
