/*
 * Sits between ViewDataBinding and the binding classes here, forwarding the constructor arguments
 * and overriding invalidateAll and setVariable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base of the binding classes: the two members of ViewDataBinding that the shrunk bindings
 * no longer carry. No code sets a variable by its BR id, and invalidateAll asks for a rebind; a
 * binding whose screen calls invalidateAll overrides it to mark all of its flags dirty.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so a caller setting a variable by id is told it was not
    // accepted.
    return false;
  }
}
