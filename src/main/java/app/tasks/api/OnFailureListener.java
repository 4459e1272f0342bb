package app.tasks.api;

/**
 * Callback given the exception that a failed task ended with.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
