/*
 * Once the superclass has handled attach, either onAttach overload creates the component context
 * wrapper if it is missing and injects exactly once. getContext and onGetLayoutInflater both hand
 * out this wrapper, so contexts and inflated views tie back to the fragment's Hilt component. The
 * FragmentComponentManager is built lazily under a lock. Its component is what inject casts to
 * this fragment's injector.
 */
package com.pridavik.mywayapp.route.routeSetting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AvoidFragment (written in the generated style): injects it on attach, wraps its context
 * for the fragment component and serves Hilt's view-model factory.
 */
public abstract class Hilt_AvoidFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Never reset after it is first built; a later onAttach(Activity) must be for the activity it
   * already wraps.
   */
  private ContextWrapper componentContext;

  /**
   * If set, getContext returns the wrapper even after the host context has become null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AvoidFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws once a wrapper exists if the fragment is attached to a different activity, since the
    // wrapper still holds the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without the flag, a detached fragment reports null here, just as a plain fragment does.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Creates the wrapper lazily if getContext is called before onAttach builds it, for example
    // from inside super.onAttach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the superclass inflater again makes inflated views use a context bound to the
    // fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // inner check prevents a second manager from being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before injecting, so later attaches leave the already injected fields untouched.
    if (!injected) {
      injected = true;
      (((AvoidFragment_GeneratedInjector) this.generatedComponent())).injectAvoidFragment(UnsafeCasts.<AvoidFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory defers to the superclass default for view models it does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
