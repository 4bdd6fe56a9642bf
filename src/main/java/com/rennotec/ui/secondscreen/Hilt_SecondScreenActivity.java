/*
 * Connects SecondScreenActivity to Hilt's activity component: the constructor registers a
 * context-available listener that injects the subclass's fields once. inject and
 * generatedComponent share one component manager created lazily under a lock, and view models come
 * from Hilt's activity factory with the base factory as delegate.
 */
package com.rennotec.ui.secondscreen;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.rennotec.databinding.ActivityEngagementBinding;
import com.rennotec.ui.base.binding.ViewBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class SecondScreenActivity: injects its fields once a context is available, and supplies Hilt's view model
 * factory.
 */
public abstract class Hilt_SecondScreenActivity extends ViewBindingActivity<ActivityEngagementBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager hands every thread a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SecondScreenActivity() {
    super();
    // Registered in the constructor so injection runs as soon as creation makes the context
    // available, before subclass code that follows super.onCreate.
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
    // The lock is taken only while the field is unset; the recheck inside stops two racing threads
    // from each creating a manager.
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
      // The flag is set before the injector call, so later or re-entrant calls return at once; the
      // unchecked cast assumes this instance is a SecondScreenActivity.
      injected = true;
      ((SecondScreenActivity_GeneratedInjector) this.generatedComponent()).injectSecondScreenActivity(UnsafeCasts.<SecondScreenActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
