package app.coroutines

/**
 * A frame in a chain of continuations that can point to its parent frame.
 */
public interface ContinuationFrame {
    /**
     * Returns the frame one step up the chain.
     */
    public fun getParentFrame(): ContinuationFrame
}
