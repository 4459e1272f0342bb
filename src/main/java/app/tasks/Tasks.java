package app.tasks;

import app.tasks.api.OnFailureListener;
import app.tasks.api.OnSuccessListener;
import app.tasks.api.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Helpers for reading finished tasks.
 */
public final class Tasks {
    
    /**
     * Returns the result of the given task if it succeeded,
     * otherwise throws an ExecutionException wrapping the task's exception.
     *
     * @param task
     * @param <TResult>
     * @return task result
     * @throws ExecutionException
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        // This does not wait: an unfinished task is not successful, so it throws with a null
        // cause.
        boolean successful = task.isSuccessful();
        if (successful)
            return (TResult) task.getResult();
        throw new ExecutionException(task.getException());
        
    }

    // task result / failure callback that counts down a latch
    
    public static final class BlockingCallback<TResult> implements OnFailureListener, OnSuccessListener<TResult> {
        public final CountDownLatch latch;
        
        public BlockingCallback() {
            // A count of one means the latch opens on the first callback only.
            this.latch = new CountDownLatch(1);
        }


        @Override
        public final void onSuccess(TResult result) {
            this.latch.countDown();
        }


        @Override
        public final void onFailure(Exception e) {
            this.latch.countDown();
        }
    }

}
