/*
 * Listeners are added with addOnSuccessListener, which returns a task so calls can chain, and
 * completion is read through isSuccessful, getResult and getException.
 */
package app.tasks.api;

/** The result of an asynchronous operation, read once it has completed. */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract TResult getResult();
}
