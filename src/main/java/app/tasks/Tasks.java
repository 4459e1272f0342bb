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
     * Waits for the given task to complete, then returns its result if it succeeded,
     * otherwise throws an ExecutionException wrapping the task's exception.
     *
     * @param task
     * @param <TResult>
     * @return task result
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // The callback's latch opens on the task's success or failure, at once if it has completed.
        BlockingCallback<TResult> callback = new BlockingCallback<>();
        ((TaskImpl<TResult>) task).addListener(new SuccessDispatcher<>(Runnable::run, callback));
        ((TaskImpl<TResult>) task).addListener(new FailureDispatcher<>(Runnable::run, callback));
        callback.latch.await();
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
