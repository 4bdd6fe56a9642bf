/*
 * Connects InteractiveJoinLiveActivity to Hilt's activity component: a context-available listener
 * added in the constructor injects the subclass's fields once. inject and generatedComponent use
 * one component manager created lazily under a lock, and view models come from Hilt's activity
 * factory, given the base factory as delegate.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.rennotec.databinding.ActivityInteractiveJoinliveBinding;
import com.rennotec.ui.base.activity.BasePermissionActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class InteractiveJoinLiveActivity: injects its fields once a context is available, and supplies Hilt's view model
 * factory.
 */
public abstract class Hilt_InteractiveJoinLiveActivity extends BasePermissionActivity<ActivityInteractiveJoinliveBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager exposes only a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_InteractiveJoinLiveActivity() {
    super();
    // Added in the constructor so injection runs when creation makes the context available, before
    // any subclass code that follows super.onCreate.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once set; the inner check stops two racing threads from each
    // creating a manager.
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
    if (!injected) {
      // Set before the injector runs, so later or re-entrant calls return immediately; the
      // unchecked cast assumes this instance is an InteractiveJoinLiveActivity.
      injected = true;
      ((InteractiveJoinLiveActivity_GeneratedInjector) this.generatedComponent()).injectInteractiveJoinLiveActivity(UnsafeCasts.<InteractiveJoinLiveActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
