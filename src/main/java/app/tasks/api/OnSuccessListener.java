package app.tasks.api;

/**
 * Callback given the result value of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
