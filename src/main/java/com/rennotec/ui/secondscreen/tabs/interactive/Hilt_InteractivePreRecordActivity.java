/*
 * Connects InteractivePreRecordActivity to Hilt's activity component: the constructor adds a
 * context-available listener whose callback injects the subclass's fields once. inject and
 * generatedComponent share one component manager built lazily under a lock, and view models come
 * from Hilt's activity factory with the base factory as delegate.
 */
package com.rennotec.ui.secondscreen.tabs.interactive;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.rennotec.databinding.ActivityInteractivePrerecordBinding;
import com.rennotec.ui.base.activity.BasePermissionActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class InteractivePreRecordActivity: injects its fields once a context is available, and supplies Hilt's view model
 * factory.
 */
public abstract class Hilt_InteractivePreRecordActivity extends BasePermissionActivity<ActivityInteractivePrerecordBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager publishes a fully constructed manager
   * to all threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_InteractivePreRecordActivity() {
    super();
    // Registered from the constructor so injection fires as soon as creation makes the context
    // available, ahead of subclass code following super.onCreate.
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
    // The lock is only taken while the field is unset; the second check inside keeps two racing
    // threads from each creating a manager.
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
      // The flag is set before the injector call, so further or re-entrant calls return
      // immediately; the unchecked cast assumes this instance is an InteractivePreRecordActivity.
      injected = true;
      ((InteractivePreRecordActivity_GeneratedInjector) this.generatedComponent()).injectInteractivePreRecordActivity(UnsafeCasts.<InteractivePreRecordActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
