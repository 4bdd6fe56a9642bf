/*
 * Declares the Dagger component tree for LNApp through Hilt's standard component interfaces.
 * SingletonC is the root. ActivityRetainedC and ServiceC sit under it, ActivityC and ViewModelC
 * under ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under
 * FragmentC. A parent gets each child by listing one of the small builder modules at the end: the
 * module's subcomponents attribute puts the child in the parent's graph, and its @Binds method
 * exposes the child's Builder under the library builder type. Library managers reach those
 * builders through the entry-point interfaces a component implements, and a child sees every
 * binding of its ancestors but never the reverse.
 */
package com.rennotec;

import ag.sportradar.android.reactoo.di.CoreModule;
import ag.sportradar.android.reactoo.di.NetworkModule;
import ag.sportradar.android.spott.di.HelperModule;
import ag.sportradar.android.spott.di.ProviderModule;
import ag.sportradar.android.spott.di.UIProviderModule;
import ag.sportradar.android.spott.ui.activity.MainActivityViewModel_HiltModules;
import ag.sportradar.android.spott.ui.activity.MainActivity_GeneratedInjector;
import ag.sportradar.android.spott.ui.user.login.LoginActivity_GeneratedInjector;
import ag.sportradar.android.spott.ui.user.register.RegisterActivity_GeneratedInjector;

import com.rennotec.di.ActivityModule;
import com.rennotec.di.BinderModule;
import com.rennotec.di.MelmeTixModule;
import com.rennotec.di.NavigationModule;
import com.rennotec.di.TranslationsModule;
import com.rennotec.di.ViewBindingModule;
import com.rennotec.ui.auth.AuthentificationActivity_GeneratedInjector;
import com.rennotec.ui.auth.AuthentificationViewModel_HiltModules;
import com.rennotec.ui.auth.form.PasswordRecoveryFragment_GeneratedInjector;
import com.rennotec.ui.auth.form.SignInFragment_GeneratedInjector;
import com.rennotec.ui.auth.form.SignUpFragment_GeneratedInjector;
import com.rennotec.ui.base.dialog.DialogViewModel_HiltModules;
import com.rennotec.ui.base.dialog.FullScreenBaseDialogFragment_GeneratedInjector;
import com.rennotec.ui.base.dialog.FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules;
import com.rennotec.ui.filter.FilterViewModel_HiltModules;
import com.rennotec.ui.filter.extended.ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules;
import com.rennotec.ui.filter.extended.ExtendedFilterDialog_GeneratedInjector;
import com.rennotec.ui.filter.extended.ExtendedFilterFragment_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.QuickFilterFragment_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.category.QuickFilterCategoryFragment_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateFragment_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment_GeneratedInjector;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel_HiltModules;
import com.rennotec.ui.more.LNMoreDialog_GeneratedInjector;
import com.rennotec.ui.more.LNMorePageFragment_GeneratedInjector;
import com.rennotec.ui.more.LNMorePageViewModel_HiltModules;
import com.rennotec.ui.more.portal.PortalSettingsDialog_GeneratedInjector;
import com.rennotec.ui.more.portal.PortalSettingsFragment_GeneratedInjector;
import com.rennotec.ui.more.portal.PortalSettingsViewModel_HiltModules;
import com.rennotec.ui.mylist.MyEventViewModel_HiltModules;
import com.rennotec.ui.mylist.MyEventsFragment_GeneratedInjector;
import com.rennotec.ui.mylist.rail.MyListFragment_GeneratedInjector;
import com.rennotec.ui.mylist.rail.MyListViewModel_HiltModules;
import com.rennotec.ui.onboarding.OnBoardingExploreActivity_GeneratedInjector;
import com.rennotec.ui.onboarding.OnBoardingExploreViewModel_HiltModules;
import com.rennotec.ui.schedule.LNSchedulePageFragment_GeneratedInjector;
import com.rennotec.ui.schedule.LNScheduleViewModel_HiltModules;
import com.rennotec.ui.search.LNSearchFragment_GeneratedInjector;
import com.rennotec.ui.search.LNSearchViewModel_HiltModules;
import com.rennotec.ui.secondscreen.SecondScreenActivity_GeneratedInjector;
import com.rennotec.ui.secondscreen.SecondScreenViewModel_HiltModules;
import com.rennotec.ui.secondscreen.main.SecondScreenMainFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.SecondScreenWebFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveCameraActivity_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel_HiltModules;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractivePreRecordActivity_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveSendVideoActivity_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveJoinLiveActivity_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixChatFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel_HiltModules;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixWidgetFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel_HiltModules;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopFragment_GeneratedInjector;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopViewModel_HiltModules;
import com.rennotec.ui.video.PreAccessPageActivity_GeneratedInjector;
import com.rennotec.ui.video.PreAccessPageViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules and holds no state of its own.
 */
public final class LNApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; the nested types are referenced directly by their
   * qualified names.
   */
  private LNApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          BinderModule.class,
          CoreModule.class,
          ag.sportradar.android.spott.di.CoreModule.class,
          ag.sportradar.spott.engagement.di.CoreModule.class,
          ag.sportradar.spott.mpp.di.CoreModule.class,
          com.rennotec.di.CoreModule.class,
          HelperModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MelmeTixModule.class,
          NetworkModule.class,
          ag.sportradar.android.spott.di.NetworkModule.class,
          ag.sportradar.spott.engagement.di.NetworkModule.class,
          ag.sportradar.spott.mpp.di.NetworkModule.class,
          ProviderModule.class,
          com.rennotec.di.ProviderModule.class,
          TranslationsModule.class,
          UIProviderModule.class,
          com.rennotec.di.UIProviderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LNApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that Hilt keeps alive across configuration changes of one activity. It
   * carries the KeyModule of 21 view-model types, and the same 21 appear with their BindsModule in
   * ViewModelC, so a new view model is added to both lists together. Its builder modules make
   * ActivityC and ViewModelC its children, so both see what is bound here, including what the
   * retained LifecycleModule contributes.
   */
  @Subcomponent(
      modules = {
          AuthentificationViewModel_HiltModules.KeyModule.class,
          DialogViewModel_HiltModules.KeyModule.class,
          ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InteractiveFeaturesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LNMorePageViewModel_HiltModules.KeyModule.class,
          LNScheduleViewModel_HiltModules.KeyModule.class,
          LNSearchViewModel_HiltModules.KeyModule.class,
          MelmeTixLeaderboardViewModel_HiltModules.KeyModule.class,
          MelmeTixViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MyEventViewModel_HiltModules.KeyModule.class,
          MyListViewModel_HiltModules.KeyModule.class,
          OnBoardingExploreViewModel_HiltModules.KeyModule.class,
          PortalSettingsViewModel_HiltModules.KeyModule.class,
          PreAccessPageViewModel_HiltModules.KeyModule.class,
          QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules.KeyModule.class,
          QuickFilterDateViewModel_HiltModules.KeyModule.class,
          SecondScreenShopViewModel_HiltModules.KeyModule.class,
          SecondScreenViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Library code obtains this builder through the ActivityRetainedComponentBuilderEntryPoint
    // that SingletonC implements, backed by the @Binds in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service graph with no modules and no service injector interfaces, so it offers exactly
   * what SingletonC binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC,
     * which ServiceCBuilderModule backs.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One graph per activity instance. Its eleven injector interfaces let each listed activity have
   * its fields filled from here, while ActivityModule, NavigationModule and ViewBindingModule add
   * activity-level bindings. It also implements the default view-model factory and view-model
   * creator entry points that an activity uses to build its view models. FragmentCBuilderModule
   * and ViewCBuilderModule make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          NavigationModule.class,
          ViewBindingModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      AuthentificationActivity_GeneratedInjector,
      OnBoardingExploreActivity_GeneratedInjector,
      SecondScreenActivity_GeneratedInjector,
      InteractiveCameraActivity_GeneratedInjector,
      InteractivePreRecordActivity_GeneratedInjector,
      InteractiveSendVideoActivity_GeneratedInjector,
      InteractiveJoinLiveActivity_GeneratedInjector,
      PreAccessPageActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Handed out via ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
    // ActivityRetainedC implements, so an activity graph is always built from a retained
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One graph per fragment, child of ActivityC, so a fragment can use its activity's bindings.
   * Twenty-five fragments and dialogs inject through the interfaces listed here. Its only module
   * makes ViewWithFragmentC its child.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class
  })
  public abstract static class FragmentC implements PasswordRecoveryFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      FullScreenBaseDialogFragment_GeneratedInjector,
      ExtendedFilterDialog_GeneratedInjector,
      ExtendedFilterFragment_GeneratedInjector,
      QuickFilterFragment_GeneratedInjector,
      QuickFilterCategoryFragment_GeneratedInjector,
      QuickFilterDateDialog_GeneratedInjector,
      QuickFilterDateFragment_GeneratedInjector,
      QuickFilterDatePickerFragment_GeneratedInjector,
      LNMoreDialog_GeneratedInjector,
      LNMorePageFragment_GeneratedInjector,
      PortalSettingsDialog_GeneratedInjector,
      PortalSettingsFragment_GeneratedInjector,
      MyEventsFragment_GeneratedInjector,
      MyListFragment_GeneratedInjector,
      LNSchedulePageFragment_GeneratedInjector,
      LNSearchFragment_GeneratedInjector,
      SecondScreenMainFragment_GeneratedInjector,
      SecondScreenWebFragment_GeneratedInjector,
      MelmeTixChatFragment_GeneratedInjector,
      MelmeTixWidgetFragment_GeneratedInjector,
      MelmeTixLeaderboardFragment_GeneratedInjector,
      SecondScreenShopFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Built through FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC,
    // backed by FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Graph for views attached directly to an activity. With no modules, it sees only the bindings
   * of ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained via ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One graph per view model, child of ActivityRetainedC. A view model can therefore use retained
   * and singleton bindings but nothing bound in ActivityC or FragmentC. HiltViewModelFactory
   * reaches the view-model bindings from these BindsModules through the
   * ViewModelFactoriesEntryPoint implemented below.
   */
  @Subcomponent(
      modules = {
          AuthentificationViewModel_HiltModules.BindsModule.class,
          DialogViewModel_HiltModules.BindsModule.class,
          ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InteractiveFeaturesViewModel_HiltModules.BindsModule.class,
          LNMorePageViewModel_HiltModules.BindsModule.class,
          LNScheduleViewModel_HiltModules.BindsModule.class,
          LNSearchViewModel_HiltModules.BindsModule.class,
          MelmeTixLeaderboardViewModel_HiltModules.BindsModule.class,
          MelmeTixViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MyEventViewModel_HiltModules.BindsModule.class,
          MyListViewModel_HiltModules.BindsModule.class,
          OnBoardingExploreViewModel_HiltModules.BindsModule.class,
          PortalSettingsViewModel_HiltModules.BindsModule.class,
          PreAccessPageViewModel_HiltModules.BindsModule.class,
          QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules.BindsModule.class,
          QuickFilterDateViewModel_HiltModules.BindsModule.class,
          SecondScreenShopViewModel_HiltModules.BindsModule.class,
          SecondScreenViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Provided by ViewModelCBuilderModule, which only ActivityRetainedC lists, so each view-model
    // graph starts from a retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Graph for views created inside a fragment, child of FragmentC, so such views also see
   * fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained via ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which
     * FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Listed only by FragmentC; without it in that list, ViewWithFragmentC would not be part of any
   * graph.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets library code ask for the generic ViewWithFragmentComponentBuilder and receive this
     * component's own Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of each activity graph.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Same pattern as above: a request for FragmentComponentBuilder resolves to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are siblings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which is why view models never see
   * activity-scoped bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service graphs hang straight off the root and skip the retained
   * layer.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Maps the library's ServiceComponentBuilder type to ServiceC.Builder for
     * ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
