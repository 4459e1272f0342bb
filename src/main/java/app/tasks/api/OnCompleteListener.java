package app.tasks.api;

/**
 * Callback given the finished task itself, to read its success, result or exception.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
