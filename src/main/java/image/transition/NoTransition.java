/*
 * Transition that leaves the view untouched, together with a factory that always returns the
 * shared instance.
 */
package image.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R>
  implements Transition<R>
{
  public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
  public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();
  
  @Override
  public boolean transition(R paramR, Transition.ViewAdapter paramViewAdapter)
  {
    // Returns false and does not touch the value or the adapter.
    return false;
  }
  
  public static class NoTransitionFactory<R>
    implements TransitionFactory<R>
  {
    @Override
    public Transition<R> create(DataSource paramDataSource, boolean paramBoolean)
    {
      // The data source and flag are ignored. One instance serves every type parameter, because
      // transition never reads its arguments.
      return (Transition<R>) NO_TRANSITION;
    }
  }
}
