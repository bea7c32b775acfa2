package com.mellavel.gtpssc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The part that the app's bindings share: the page (variable 11) and the view model (variable
 * 16). A subclass takes its views from the bindings that mapBindings found, and binds in bind().
 */
public abstract class PageBinding<P, VM> extends ViewDataBinding {
  @Bindable
  protected P mPage;

  @Bindable
  protected VM mViewModel;

  /**
   * True at start, so the first pass runs bind().
   */
  private boolean mDirty = true;

  protected PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Empty slots are skipped; found views lose the tags used to find them.
    for (Object view : bindings) {
      if (view != null) {
        ((View) view).setTag(null);
      }
    }
    // Lets DataBindingUtil.getBinding(root) return this binding.
    setRootTag(root);
    invalidateAll();
  }

  public P getPage() {
    return mPage;
  }

  public void setPage(P page) {
    mPage = page;
    notifyPropertyChanged(11);
    invalidateAll();
  }

  public VM getViewModel() {
    return mViewModel;
  }

  public void setViewModel(VM viewModel) {
    mViewModel = viewModel;
    notifyPropertyChanged(16);
    invalidateAll();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, Object variable) {
    // Ids must match the layout's variables; false means no such variable here.
    if (variableId == 11) {
      setPage((P) variable);
    } else if (variableId == 16) {
      setViewModel((VM) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before bind(), so a change during bind() stays pending.
      mDirty = false;
    }
    bind();
  }

  /** Binds the variables to the views; called on the main thread after a change. */
  protected void bind() {
  }
}
