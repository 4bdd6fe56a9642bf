/*
 * Builds and holds the app-wide dependency graph, and hands out child components for services,
 * retained activity scopes, view models, activities, fragments and views. Shared objects are
 * cached by wrapping a SwitchingProvider, which maps an integer id to one factory method, in
 * DoubleCheck, so each id is built at most once and only on its first get(); paths without that
 * wrapper build a new object on every call. Four HTTP stacks (spott, MPP, reactoo and MelmeTix)
 * each have their own logging interceptor, OkHttpClient and Retrofit, yet all four Retrofits share
 * the id 10 Gson. Child components keep references to their parents and reach singleton providers
 * through them.
 */
package com.rennotec;

import ag.sportradar.android.reactoo.ReactooCompanion;
import ag.sportradar.android.reactoo.api.ReactooApi;
import ag.sportradar.android.reactoo.api.ReactooApiService;
import ag.sportradar.android.reactoo.di.CoreModule;
import ag.sportradar.android.reactoo.di.CoreModule_ProvideReactooCompanion$reactoo_releaseFactory;
import ag.sportradar.android.reactoo.di.CoreModule_ProvideSharedPreferencesFactory;
import ag.sportradar.android.reactoo.di.CoreModule_ProvideStorageHelper$reactoo_releaseFactory;
import ag.sportradar.android.reactoo.di.NetworkModule;
import ag.sportradar.android.reactoo.di.NetworkModule_ProvideApiFactory;
import ag.sportradar.android.reactoo.di.NetworkModule_ProvideApiServiceFactory;
import ag.sportradar.android.reactoo.utils.StorageHelper;
import ag.sportradar.android.spott.App_MembersInjector;
import ag.sportradar.android.spott.api.ApiRepository;
import ag.sportradar.android.spott.api.ApiServiceCor;
import ag.sportradar.android.spott.api.model.Config;
import ag.sportradar.android.spott.api.model.NavItem;
import ag.sportradar.android.spott.di.CoreModule_ProvideContentPageLinksFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvideDefaultSharedPreferencesFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvideGsonFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvideLanguageSettingFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvideNavigationLinksFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvidePortalSettingFactory;
import ag.sportradar.android.spott.di.CoreModule_ProvideTranslationsManagerFactory;
import ag.sportradar.android.spott.di.HelperModule;
import ag.sportradar.android.spott.di.HelperModule_ProvideSharingProviderFactory;
import ag.sportradar.android.spott.di.HelperModule_ProvideVideoClickDelegateFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideApiRepositoryFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideApiServiceCorFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideBaseApiUrlFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideHttpClientFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideHttpLoggingFactory;
import ag.sportradar.android.spott.di.NetworkModule_ProvideRetrofitFactory;
import ag.sportradar.android.spott.di.ProviderModule;
import ag.sportradar.android.spott.di.ProviderModule_ProvideNavigationFactory;
import ag.sportradar.android.spott.di.UIProviderModule;
import ag.sportradar.android.spott.di.UIProviderModule_ProvideModulesUIDelegateFactory;
import ag.sportradar.android.spott.io.TranslationsManager;
import ag.sportradar.android.spott.io.UserProvider;
import ag.sportradar.android.spott.settings.LanguageSetting;
import ag.sportradar.android.spott.settings.PortalSetting;
import ag.sportradar.android.spott.ui.activity.MainActivity;
import ag.sportradar.android.spott.ui.activity.MainActivityViewModel;
import ag.sportradar.android.spott.ui.activity.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ag.sportradar.android.spott.ui.activity.MainActivity_MembersInjector;
import ag.sportradar.android.spott.ui.schedule.RowsDataTransformer;
import ag.sportradar.android.spott.ui.user.login.LoginActivity;
import ag.sportradar.android.spott.ui.user.login.LoginActivity_MembersInjector;
import ag.sportradar.android.spott.ui.user.register.RegisterActivity;
import ag.sportradar.android.spott.ui.user.register.RegisterActivity_MembersInjector;
import ag.sportradar.android.spott.ui.video.VideoClickDelegate;
import ag.sportradar.android.spott.util.NavigationProvider;
import ag.sportradar.android.spott.util.SharingProvider;
import ag.sportradar.android.spott.util.biometrics.BiometricsHelper;
import ag.sportradar.android.spott.util.biometrics.BiometricsStorageHelper;
import ag.sportradar.android.spott.util.biometrics.BiometricsTranslations;
import ag.sportradar.spott.engagement.MelmeTixCompanion;
import ag.sportradar.spott.engagement.MelmeTixTokenDelegate;
import ag.sportradar.spott.engagement.api.EngagementApi;
import ag.sportradar.spott.engagement.api.EngagementRepository;
import ag.sportradar.spott.engagement.api.MelmeTixApi;
import ag.sportradar.spott.engagement.api.model.MelmeTixRepository;
import ag.sportradar.spott.engagement.di.CoreModule_ProvideMelmeTixTokenDelegateFactory;
import ag.sportradar.spott.engagement.di.NetworkModule_ProvideBaseMelmeTixUrlFactory;
import ag.sportradar.spott.engagement.di.NetworkModule_ProvideGsonFactory;
import ag.sportradar.spott.engagement.di.NetworkModule_ProvideMelmeTixApiRepositoryFactory;
import ag.sportradar.spott.engagement.di.NetworkModule_ProvideMelmeTixApiServiceFactory;
import ag.sportradar.spott.mpp.MPPSettings;
import ag.sportradar.spott.mpp.UserDataValidator;
import ag.sportradar.spott.mpp.api.MPPApiRepository;
import ag.sportradar.spott.mpp.api.MPPApiServiceCor;
import ag.sportradar.spott.mpp.api.error.MPPErrorInterceptor;
import ag.sportradar.spott.mpp.di.CoreModule_ProvideMPPSettingsFactory;
import ag.sportradar.spott.mpp.di.NetworkModule_ProvideAuthorizationInterceptorFactory;
import ag.sportradar.spott.mpp.di.NetworkModule_ProvideErrorInterceptorFactory;
import ag.sportradar.spott.mpp.mylist.MyListProvider;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.rennotec.databinding.ActivityAuthBinding;
import com.rennotec.databinding.ActivityEngagementBinding;
import com.rennotec.databinding.ActivityInteractiveCameraBinding;
import com.rennotec.databinding.ActivityInteractiveJoinliveBinding;
import com.rennotec.databinding.ActivityInteractivePrerecordBinding;
import com.rennotec.databinding.ActivityInteractiveSendVideoBinding;
import com.rennotec.databinding.ActivityOnboardingExploreBinding;
import com.rennotec.databinding.ActivityPreAccessBinding;
import com.rennotec.di.ActivityModule_ProvideBillingProviderFactory;
import com.rennotec.di.ActivityModule_ProvideMyEventsAdapterFactory;
import com.rennotec.di.BinderModule;
import com.rennotec.di.BinderModule_ProvideFilterAdapterDataBinderFactory;
import com.rennotec.di.BinderModule_ProvideFilterDataSourceFactory;
import com.rennotec.di.BinderModule_ProvideMyAccountDataBinderFactory;
import com.rennotec.di.BinderModule_ProvidePortalSettingsDataBinderFactory;
import com.rennotec.di.BinderModule_ProvideRowsDataTransformerFactory;
import com.rennotec.di.BinderModule_ProvideSearchDataBinderFactory;
import com.rennotec.di.CoreModule_ProvideAuthDataObjectFactory;
import com.rennotec.di.CoreModule_ProvideAuthDataValidatorFactory;
import com.rennotec.di.CoreModule_ProvideInteractiveWebChromeClientFactory;
import com.rennotec.di.CoreModule_ProvideInteractiveWebViewClientFactory;
import com.rennotec.di.CoreModule_ProvideLoginIntentFactory;
import com.rennotec.di.CoreModule_ProvideRegisterIntentFactory;
import com.rennotec.di.MelmeTixModule;
import com.rennotec.di.MelmeTixModule_ProvideMelmeTixCompanionFactory;
import com.rennotec.di.NavigationModule_ProvideAuthNavConfigFactory;
import com.rennotec.di.NavigationModule_ProvideAuthNavControllerFactory;
import com.rennotec.di.NavigationModule_ProvideSecondScreenNavConfigFactory;
import com.rennotec.di.NavigationModule_ProvideSecondScreenNavControllerFactory;
import com.rennotec.di.ProviderModule_ProvideBiometricsStorageHelperFactory;
import com.rennotec.di.ProviderModule_ProvideMyListFactory;
import com.rennotec.di.ProviderModule_ProvideUserProviderFactory;
import com.rennotec.di.TranslationsModule;
import com.rennotec.di.TranslationsModule_ProvideAuthDestinationTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideAuthFormTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideBiometricsTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideInteractiveFeatureTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideMyEventsPageTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideSecondScreenTranslationsFactory;
import com.rennotec.di.TranslationsModule_ProvideVideoTranslationsFactory;
import com.rennotec.di.UIProviderModule_ProvideMorePageUiFactory;
import com.rennotec.di.UIProviderModule_ProvidePageDelegateFactory;
import com.rennotec.di.ViewBindingModule_ProvideAuthActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory;
import com.rennotec.di.ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory;
import com.rennotec.ui.auth.AuthentificationActivity;
import com.rennotec.ui.auth.AuthentificationActivity_MembersInjector;
import com.rennotec.ui.auth.AuthentificationTranslationDirections;
import com.rennotec.ui.auth.AuthentificationViewModel;
import com.rennotec.ui.auth.AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.auth.form.AuthentificationFormTranslations;
import com.rennotec.ui.auth.form.BaseAuthFormFragment_MembersInjector;
import com.rennotec.ui.auth.form.PasswordRecoveryFragment;
import com.rennotec.ui.auth.form.SignInFragment;
import com.rennotec.ui.auth.form.SignUpFragment;
import com.rennotec.ui.base.binding.ViewBindingActivity_MembersInjector;
import com.rennotec.ui.base.dialog.DialogViewModel;
import com.rennotec.ui.base.dialog.DialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.base.dialog.FullScreenBaseDialogFragment;
import com.rennotec.ui.base.dialog.FullScreenDialogFragment;
import com.rennotec.ui.base.dialog.FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.base.dialog.FullScreenDialogFragment_MembersInjector;
import com.rennotec.ui.base.section.BaseSectionFragment_MembersInjector;
import com.rennotec.ui.filter.FilterDataBinder;
import com.rennotec.ui.filter.FilterDataSource;
import com.rennotec.ui.filter.FilterViewModel;
import com.rennotec.ui.filter.FilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.filter.extended.ExtendedFilterDialog;
import com.rennotec.ui.filter.extended.ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.filter.extended.ExtendedFilterFragment;
import com.rennotec.ui.filter.quickfilter.QuickFilterFragment;
import com.rennotec.ui.filter.quickfilter.category.QuickFilterCategoryFragment;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateFragment;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel;
import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.more.LNMoreDialog;
import com.rennotec.ui.more.LNMorePageFragment;
import com.rennotec.ui.more.LNMorePageViewModel;
import com.rennotec.ui.more.LNMorePageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.more.LNMyAccountDataBinder;
import com.rennotec.ui.more.portal.PortalSettingsAdapter;
import com.rennotec.ui.more.portal.PortalSettingsDataBinder;
import com.rennotec.ui.more.portal.PortalSettingsDialog;
import com.rennotec.ui.more.portal.PortalSettingsFragment;
import com.rennotec.ui.more.portal.PortalSettingsFragment_Factory;
import com.rennotec.ui.more.portal.PortalSettingsViewModel;
import com.rennotec.ui.more.portal.PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.mylist.MyEventViewModel;
import com.rennotec.ui.mylist.MyEventViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.mylist.MyEventsFragment;
import com.rennotec.ui.mylist.MyEventsFragment_MembersInjector;
import com.rennotec.ui.mylist.MyEventsListAdapter;
import com.rennotec.ui.mylist.MyEventsTranslations;
import com.rennotec.ui.mylist.rail.MyListFragment;
import com.rennotec.ui.mylist.rail.MyListViewModel;
import com.rennotec.ui.mylist.rail.MyListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.onboarding.OnBoardingExploreActivity;
import com.rennotec.ui.onboarding.OnBoardingExploreActivity_MembersInjector;
import com.rennotec.ui.onboarding.OnBoardingExploreViewModel;
import com.rennotec.ui.onboarding.OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.onboarding.OnBoardingStepsAdapter;
import com.rennotec.ui.onboarding.OnBoardingStepsProvider;
import com.rennotec.ui.onboarding.translations.OnBoardingExploreTranslations;
import com.rennotec.ui.schedule.LNSchedulePageFragment;
import com.rennotec.ui.schedule.LNScheduleViewModel;
import com.rennotec.ui.schedule.LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.search.LNSearchFragment;
import com.rennotec.ui.search.LNSearchViewModel;
import com.rennotec.ui.search.LNSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.search.SearchDataBinder;
import com.rennotec.ui.secondscreen.LeaderboardTranslations;
import com.rennotec.ui.secondscreen.SecondScreenActivity;
import com.rennotec.ui.secondscreen.SecondScreenActivity_MembersInjector;
import com.rennotec.ui.secondscreen.SecondScreenTranslations;
import com.rennotec.ui.secondscreen.SecondScreenViewModel;
import com.rennotec.ui.secondscreen.SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.secondscreen.main.SecondScreenMainFragment;
import com.rennotec.ui.secondscreen.main.SecondScreenMainFragment_MembersInjector;
import com.rennotec.ui.secondscreen.main.SecondScreenTabsAdapter;
import com.rennotec.ui.secondscreen.tabs.SecondScreenWebFragment;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveCameraActivity;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractivePreRecordActivity;
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveSendVideoActivity;
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveJoinLiveActivity;
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveJoinLiveActivity_MembersInjector;
import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixChatFragment;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixWidgetFragment;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardAdapter;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardFragment;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardFragment_MembersInjector;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel;
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopAdapter;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopFragment;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopFragment_MembersInjector;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopViewModel;
import com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.video.PreAccessPageActivity;
import com.rennotec.ui.video.PreAccessPageActivity_MembersInjector;
import com.rennotec.ui.video.PreAccessPageViewModel;
import com.rennotec.ui.video.PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennotec.ui.video.VideoPageTranslations;
import com.rennotec.util.BillingProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Builder.build() creates the one instance; injectLNApp, retainedComponentBuilder and
 * serviceComponentBuilder are how callers reach it. Every private factory method below is reached
 * either from a SwitchingProvider case or from a child component through its singletonC reference,
 * and none of them caches its own result.
 */
public final class DaggerLNApp_HiltComponents_SingletonC extends LNApp_HiltComponents.SingletonC {
  /**
   * Id 3. Cached, so LoginActivity, RegisterActivity and every AuthentificationViewModel share one
   * BiometricsHelper, even though the translations and storage helper inside it are built by
   * uncached methods.
   */
  private Provider<BiometricsHelper> biometricsHelperProvider;

  /**
   * Id 24, the reactoo API built on the id 25 service; read only by reactooCompanion (21).
   */
  private Provider<ReactooApi> provideApiProvider;

  /**
   * Id 5, the spott repository. Three repository fields exist with different types; the numeric
   * suffix only separates the names: suffix 2 is the MPP repository (13) and suffix 3 the
   * engagement one (34).
   */
  private Provider<ApiRepository> provideApiRepositoryProvider;

  /**
   * Id 13; read by myListProvider, AuthentificationViewModel and PreAccessPageViewModel.
   */
  private Provider<MPPApiRepository> provideApiRepositoryProvider2;

  /**
   * Id 34; shared by the MelmeTix token delegate (33) and SecondScreenViewModel.
   */
  private Provider<EngagementRepository> provideApiRepositoryProvider3;

  /**
   * Id 6, built on the spott Retrofit (7); read only by apiRepository (5).
   */
  private Provider<ApiServiceCor> provideApiServiceCorProvider;

  /**
   * Id 14, built on the MPP Retrofit (15); read only by mPPApiRepository (13).
   */
  private Provider<MPPApiServiceCor> provideApiServiceCorProvider2;

  /**
   * Id 25, the reactoo service built on Retrofit 26.
   */
  private Provider<ReactooApiService> provideApiServiceProvider;

  /**
   * Id 35; read only by engagementRepository (34).
   */
  private Provider<EngagementApi> provideApiServiceProvider2;

  /**
   * Id 18, the MPP authorization interceptor built from MPPSettings (2) and placed in the MPP
   * client (16).
   */
  private Provider<Interceptor> provideAuthorizationInterceptorProvider;

  /**
   * Id 29, the reactoo authorization interceptor built from StorageHelper (22) and placed in the
   * reactoo client (27). Both interceptor fields have the plain Interceptor type, so passing one
   * where the other belongs would still compile.
   */
  private Provider<Interceptor> provideAuthorizationInterceptorProvider2;

  /**
   * Id 0. One PublishSubject shared by LNApp and every MainActivityViewModel, so items pushed on
   * one side reach subscribers on the other. A PublishSubject replays nothing, so a subscriber
   * sees only items sent after it subscribes.
   */
  private Provider<PublishSubject<Integer>> provideContentPageLinksProvider;

  /**
   * Id 19; its factory takes no dependencies.
   */
  private Provider<MPPErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Id 20, built from the spott repository (5) and shared by every FilterViewModel.
   */
  private Provider<FilterDataSource> provideFilterDataSourceProvider;

  /**
   * Id 10. Despite the shared Gson type, this cache is separate from provideGsonProvider2 (id 41).
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Id 41; read only by melmeTixRepository (36).
   */
  private Provider<Gson> provideGsonProvider2;

  /**
   * Client ids: 8 spott, 16 MPP, 27 reactoo, 39 MelmeTix. Each has its own id and its own
   * DoubleCheck cache.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<OkHttpClient> provideHttpClientProvider2;

  private Provider<OkHttpClient> provideHttpClientProvider3;

  private Provider<OkHttpClient> provideHttpClientProvider4;

  /**
   * Logging interceptor ids: 9 spott, 17 MPP, 28 reactoo, 40 MelmeTix, one for each client.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingProvider2;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingProvider3;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingProvider4;

  /**
   * Id 12; reads the default SharedPreferences once, when it is first built.
   */
  private Provider<LanguageSetting> provideLanguageSettingProvider;

  /**
   * Id 36, read only by melmeTixCompanion.
   */
  private Provider<MelmeTixRepository> provideMelmeTixApiRepositoryProvider;

  /**
   * Id 37, built on the MelmeTix Retrofit (38).
   */
  private Provider<MelmeTixApi> provideMelmeTixApiServiceProvider;

  /**
   * Id 33, read only by melmeTixCompanion.
   */
  private Provider<MelmeTixTokenDelegate> provideMelmeTixTokenDelegateProvider;

  /**
   * Id 2. The most widely read singleton: the MPP interceptor, the engagement repository, every
   * userProvider() call, MyEventsTranslations and several view models all take it.
   */
  private Provider<MPPSettings> provideMPPSettingsProvider;

  /**
   * Id 30, combining the MPP repository (13) with TranslationsManager (4).
   */
  private Provider<MyListProvider> provideMyListProvider;

  /**
   * Id 1; shared by LNApp, MainActivityViewModel and MyEventViewModel, with the same no-replay
   * rule as the content page subject.
   */
  private Provider<PublishSubject<NavItem>> provideNavigationLinksProvider;

  /**
   * Id 11; read by ApiRepository, NavigationProvider, SharingProvider and the settings binders.
   */
  private Provider<PortalSetting> providePortalSettingProvider;

  /**
   * Id 21; read only by InteractiveFeaturesViewModel, so the reactoo stack is not built until that
   * view model is.
   */
  private Provider<ReactooCompanion> provideReactooCompanion$reactoo_releaseProvider;

  /**
   * Retrofit ids: 7 spott (also used by the engagement API), 15 MPP, 26 reactoo, 38 MelmeTix.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Retrofit> provideRetrofitProvider2;

  private Provider<Retrofit> provideRetrofitProvider3;

  private Provider<Retrofit> provideRetrofitProvider4;

  /**
   * Id 31; read only by LNScheduleViewModel.
   */
  private Provider<RowsDataTransformer> provideRowsDataTransformerProvider;

  /**
   * Id 32; read only by LNSearchViewModel.
   */
  private Provider<SearchDataBinder> provideSearchDataBinderProvider;

  /**
   * Id 23, the reactoo module's SharedPreferences, not the default ones that the settings and
   * token delegate use.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Id 42; read only by PreAccessPageViewModel.
   */
  private Provider<SharingProvider> provideSharingProvider;

  /**
   * Id 22; shared by the reactoo interceptor (29) and ReactooCompanion (21), so both read and
   * write through one StorageHelper object.
   */
  private Provider<StorageHelper> provideStorageHelper$reactoo_releaseProvider;

  /**
   * Id 4. Its first get() builds the whole spott network stack, because TranslationsManager needs
   * ApiRepository (5).
   */
  private Provider<TranslationsManager> provideTranslationsManagerProvider;

  /**
   * Self reference handed to every SwitchingProvider and child builder, so the nested static
   * classes can call this instance's private factory methods and read its provider fields.
   */
  private final DaggerLNApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Only these four modules are kept as instances; bindings from the other modules are reached
   * through static factory calls that take no module object.
   */
  private final ApplicationContextModule applicationContextModule;

  private final HelperModule helperModule;

  private final BinderModule binderModule;

  private final ProviderModule providerModule;

  /**
   * Private; reached only through Builder.build(), which has already filled every module. The
   * module fields are set first because the factory methods read them, though initialize itself
   * only creates providers and builds nothing.
   */
  private DaggerLNApp_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam,
      BinderModule binderModuleParam, HelperModule helperModuleParam, ProviderModule providerModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.helperModule = helperModuleParam;
    this.binderModule = binderModuleParam;
    this.providerModule = providerModuleParam;
    // Every provider field is null until this returns, so no get() may run earlier; none can,
    // because the instance is not yet visible to any caller.
    initialize(applicationContextModuleParam, binderModuleParam, helperModuleParam, providerModuleParam);
  }

  /**
   * Returns a new Builder each call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached here; only case 2 calls it, and DoubleCheck caches that result, so one MPPSettings
   * exists per component.
   */
  private MPPSettings mPPSettings() {
    return CoreModule_ProvideMPPSettingsFactory.provideMPPSettings(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * This result is not cached; each call runs provideUserProvider again. LNApp injection,
   * melmeTixRepository and several ViewModels each call it, so none of them share a result. The
   * MPPSettings passed in is always the shared singleton at id 2.
   */
  private UserProvider userProvider() {
    // The Context from ApplicationContextModule is the application Context, so the result is not
    // tied to any one activity.
    return ProviderModule_ProvideUserProviderFactory.provideUserProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMPPSettingsProvider.get());
  }

  /**
   * A new Intent per call; only injectLNApp2 calls it, once per injection.
   */
  private Intent loginIntent() {
    return CoreModule_ProvideLoginIntentFactory.provideLoginIntent(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Same pattern as loginIntent: built once per LNApp injection and not cached.
   */
  private Intent registerIntent() {
    return CoreModule_ProvideRegisterIntentFactory.provideRegisterIntent(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Not cached: MainActivity, LNMorePageViewModel, MyEventViewModel, MyListViewModel and
   * PreAccessPageViewModel each receive the result of their own call.
   */
  private VideoClickDelegate videoClickDelegate() {
    return HelperModule_ProvideVideoClickDelegateFactory.provideVideoClickDelegate(helperModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Called only from biometricsHelper, so it runs once per component, when id 3 is first read.
   */
  private BiometricsTranslations biometricsTranslations() {
    return TranslationsModule_ProvideBiometricsTranslationsFactory.provideBiometricsTranslations(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Also called only inside biometricsHelper, so one storage helper exists behind the cached id 3.
   */
  private BiometricsStorageHelper biometricsStorageHelper() {
    return ProviderModule_ProvideBiometricsStorageHelperFactory.provideBiometricsStorageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Reached only through case 3. Because DoubleCheck caches that case, the translations and
   * storage helper built here end up shared by every user of BiometricsHelper.
   */
  private BiometricsHelper biometricsHelper() {
    return new BiometricsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), biometricsTranslations(), biometricsStorageHelper());
  }

  /**
   * Id 8. The spott client carries only the id 9 logging interceptor, with no authorization or
   * error interceptor, unlike the MPP client.
   */
  private OkHttpClient internalSpottOkHttpClient() {
    return NetworkModule_ProvideHttpClientFactory.provideHttpClient(provideHttpLoggingProvider.get());
  }

  /**
   * The spott base URL, read from the application Context; called once, when the id 7 Retrofit is
   * first built.
   */
  private String internalSpottString() {
    return NetworkModule_ProvideBaseApiUrlFactory.provideBaseApiUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Retrofit is built from the client (8), the base URL and the id 10 Gson. The MPP, reactoo and
   * MelmeTix Retrofits use that same Gson.
   */
  private Retrofit internalSpottRetrofit() {
    return NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideHttpClientProvider.get(), internalSpottString(), provideGsonProvider.get());
  }

  private ApiServiceCor internalSpottApiServiceCor() {
    // Reading id 7 here is what first builds the spott Retrofit, client and logging interceptor.
    return NetworkModule_ProvideApiServiceCorFactory.provideApiServiceCor(provideRetrofitProvider.get());
  }

  /**
   * These are the default SharedPreferences from the spott CoreModule, which are separate from
   * internalSharedPreferences of the reactoo CoreModule. The result is not cached. PortalSetting,
   * LanguageSetting and MelmeTixTokenDelegate each call this once, when they are first built.
   */
  private SharedPreferences sharedPreferences() {
    return CoreModule_ProvideDefaultSharedPreferencesFactory.provideDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 11; makes its own sharedPreferences() call, separate from the one LanguageSetting makes.
   */
  private PortalSetting portalSetting() {
    return CoreModule_ProvidePortalSettingFactory.providePortalSetting(sharedPreferences());
  }

  /**
   * Id 12; besides the preferences it also takes the application Context.
   */
  private LanguageSetting languageSetting() {
    return CoreModule_ProvideLanguageSettingFactory.provideLanguageSetting(sharedPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 5. Trace of a first get() on id 5: 6 asks for 7, 7 asks for 8, which asks for 9; 7 then
   * reads the base URL and 10; back here 10 comes from cache, then 11 and 12 are built, each
   * calling sharedPreferences(). Later reads of any of these ids return the cached objects.
   */
  private ApiRepository apiRepository() {
    return NetworkModule_ProvideApiRepositoryFactory.provideApiRepository(provideApiServiceCorProvider.get(), provideGsonProvider.get(), providePortalSettingProvider.get(), provideLanguageSettingProvider.get());
  }

  /**
   * Id 4. Every translations wrapper and many view models read it, so whichever of them is built
   * first triggers the spott network stack through id 5.
   */
  private TranslationsManager translationsManager() {
    return CoreModule_ProvideTranslationsManagerFactory.provideTranslationsManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideApiRepositoryProvider.get());
  }

  /**
   * Not cached; PasswordRecoveryFragment, SignInFragment and SignUpFragment each receive their
   * own, all wrapping the one TranslationsManager.
   */
  private AuthentificationFormTranslations authentificationFormTranslations() {
    return TranslationsModule_ProvideAuthFormTranslationsFactory.provideAuthFormTranslations(provideTranslationsManagerProvider.get());
  }

  /**
   * Called only by authentificationViewModel, once per view model built.
   */
  private AuthentificationTranslationDirections authentificationTranslationDirections() {
    return TranslationsModule_ProvideAuthDestinationTranslationsFactory.provideAuthDestinationTranslations(provideTranslationsManagerProvider.get());
  }

  /**
   * Also built once per AuthentificationViewModel, on top of the shared TranslationsManager.
   */
  private UserDataValidator userDataValidator() {
    return CoreModule_ProvideAuthDataValidatorFactory.provideAuthDataValidator(provideTranslationsManagerProvider.get());
  }

  /**
   * Id 18. It reads MPPSettings (2), so the first MPP request path also creates MPPSettings if
   * nothing else has.
   */
  private Interceptor internalMPPInterceptor() {
    return NetworkModule_ProvideAuthorizationInterceptorFactory.provideAuthorizationInterceptor(provideMPPSettingsProvider.get());
  }

  /**
   * Id 16. Argument order is logging (17), authorization (18), error (19). The authorization
   * argument is a plain Interceptor, so passing the reactoo one (29) here would still compile.
   */
  private OkHttpClient internalMPPOkHttpClient() {
    return ag.sportradar.spott.mpp.di.NetworkModule_ProvideHttpClientFactory.provideHttpClient(provideHttpLoggingProvider2.get(), provideAuthorizationInterceptorProvider.get(), provideErrorInterceptorProvider.get());
  }

  /**
   * The MPP base URL, also from the application Context; read once, when id 15 is first built.
   */
  private String internalMPPString() {
    return ag.sportradar.spott.mpp.di.NetworkModule_ProvideBaseApiUrlFactory.provideBaseApiUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 15; the MPP client and URL with the shared id 10 Gson.
   */
  private Retrofit internalMPPRetrofit() {
    return ag.sportradar.spott.mpp.di.NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideHttpClientProvider2.get(), internalMPPString(), provideGsonProvider.get());
  }

  /**
   * Id 14; reading 15 here builds the MPP Retrofit and client on first use.
   */
  private MPPApiServiceCor internalMPPMPPApiServiceCor() {
    return ag.sportradar.spott.mpp.di.NetworkModule_ProvideApiServiceCorFactory.provideApiServiceCor(provideRetrofitProvider2.get());
  }

  /**
   * Id 13. Its first get() walks 14, then 15, then 16, which pulls 17, 18 (and through it 2) and
   * 19; 15 then adds the MPP URL and the cached 10.
   */
  private MPPApiRepository mPPApiRepository() {
    return ag.sportradar.spott.mpp.di.NetworkModule_ProvideApiRepositoryFactory.provideApiRepository(provideApiServiceCorProvider2.get());
  }

  /**
   * Id 20; uses the spott repository (5), not the MPP one.
   */
  private FilterDataSource filterDataSource() {
    return BinderModule_ProvideFilterDataSourceFactory.provideFilterDataSource(binderModule, provideApiRepositoryProvider.get());
  }

  /**
   * Not cached; each FilterViewModel builds its own binder while sharing the cached data source
   * (20).
   */
  private FilterDataBinder filterDataBinder() {
    return BinderModule_ProvideFilterAdapterDataBinderFactory.provideFilterAdapterDataBinder(binderModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideTranslationsManagerProvider.get());
  }

  /**
   * Id 23, the reactoo module's own SharedPreferences, separate from sharedPreferences() used by
   * the settings and token delegate.
   */
  private SharedPreferences internalSharedPreferences() {
    return CoreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 22; reads 23, so both reactoo preference objects are built together on first use.
   */
  private StorageHelper internalStorageHelper() {
    return CoreModule_ProvideStorageHelper$reactoo_releaseFactory.provideStorageHelper$reactoo_release(provideSharedPreferencesProvider.get());
  }

  /**
   * Id 29; reads StorageHelper (22), which in turn reads 23.
   */
  private Interceptor internalInterceptor() {
    return ag.sportradar.android.reactoo.di.NetworkModule_ProvideAuthorizationInterceptorFactory.provideAuthorizationInterceptor(provideStorageHelper$reactoo_releaseProvider.get());
  }

  /**
   * Id 27; logging (28) plus the reactoo authorization interceptor (29), with no error
   * interceptor.
   */
  private OkHttpClient internalOkHttpClient() {
    return ag.sportradar.android.reactoo.di.NetworkModule_ProvideHttpClientFactory.provideHttpClient(provideHttpLoggingProvider3.get(), provideAuthorizationInterceptorProvider2.get());
  }

  /**
   * The reactoo base URL, from the application Context; read once, when id 26 is built.
   */
  private String internalString() {
    return ag.sportradar.android.reactoo.di.NetworkModule_ProvideBaseApiUrlFactory.provideBaseApiUrl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 26; the reactoo client and URL with the shared id 10 Gson.
   */
  private Retrofit internalRetrofit() {
    return ag.sportradar.android.reactoo.di.NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideHttpClientProvider3.get(), internalString(), provideGsonProvider.get());
  }

  private ReactooApiService internalReactooApiService() {
    // Id 25; reading 26 here builds the reactoo Retrofit on first use.
    return NetworkModule_ProvideApiServiceFactory.provideApiService(provideRetrofitProvider3.get());
  }

  private ReactooApi reactooApi() {
    // Id 24; reads 25 and nothing else.
    return NetworkModule_ProvideApiFactory.provideApi(provideApiServiceProvider.get());
  }

  private ReactooCompanion reactooCompanion() {
    // Id 21. Trace of a first get(): 22 is built (pulling 23), then 24, whose chain is 25, 26, 27,
    // then 28 and 29; 29 finds 22 already cached, so StorageHelper is built once and shared.
    return CoreModule_ProvideReactooCompanion$reactoo_releaseFactory.provideReactooCompanion$reactoo_release(provideStorageHelper$reactoo_releaseProvider.get(), provideApiProvider.get());
  }

  /**
   * Not cached; navigationProvider, lNMyAccountDataBinder, portalSettingsDataBinder and
   * portalSettingsViewModel each get a separate provideConfig result. One PortalSettingsViewModel
   * causes two calls, one through its data binder and one directly.
   */
  private Config config() {
    return providerModule.provideConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Not cached; InteractiveFeaturesViewModel and PreAccessPageViewModel each get one, with a fresh
   * Config but the shared PortalSetting (11).
   */
  private NavigationProvider navigationProvider() {
    return ProviderModule_ProvideNavigationFactory.provideNavigation(providerModule, config(), providePortalSettingProvider.get());
  }

  /**
   * Built once per InteractiveFeaturesViewModel; takes only the Context, not TranslationsManager.
   */
  private InteractiveFeatureTranslations interactiveFeatureTranslations() {
    return TranslationsModule_ProvideInteractiveFeatureTranslationsFactory.provideInteractiveFeatureTranslations(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Built once per LNMorePageViewModel; mixes cached 4 and 11 with a fresh Config.
   */
  private LNMyAccountDataBinder lNMyAccountDataBinder() {
    return BinderModule_ProvideMyAccountDataBinderFactory.provideMyAccountDataBinder(binderModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideTranslationsManagerProvider.get(), config(), providePortalSettingProvider.get());
  }

  /**
   * Id 30; its first get() builds the MPP stack through 13 if it does not exist yet.
   */
  private MyListProvider myListProvider() {
    return ProviderModule_ProvideMyListFactory.provideMyList(provideApiRepositoryProvider2.get(), provideTranslationsManagerProvider.get());
  }

  /**
   * Id 31; needs only the binder module and Context.
   */
  private RowsDataTransformer rowsDataTransformer() {
    return BinderModule_ProvideRowsDataTransformerFactory.provideRowsDataTransformer(binderModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Id 32; needs only the binder module and TranslationsManager (4).
   */
  private SearchDataBinder searchDataBinder() {
    return BinderModule_ProvideSearchDataBinderFactory.provideSearchDataBinder(binderModule, provideTranslationsManagerProvider.get());
  }

  /**
   * This is built on the Retrofit at id 7, the same one ApiServiceCor uses, not on the MelmeTix
   * Retrofit at id 38. EngagementApi therefore shares the spott base URL, OkHttp client and Gson
   * with ApiServiceCor.
   */
  private EngagementApi engagementApi() {
    return ag.sportradar.spott.engagement.di.NetworkModule_ProvideApiServiceFactory.provideApiService(provideRetrofitProvider.get());
  }

  /**
   * Id 34; reads 35 and MPPSettings (2).
   */
  private EngagementRepository engagementRepository() {
    return ag.sportradar.spott.engagement.di.NetworkModule_ProvideApiRepositoryFactory.provideApiRepository(provideApiServiceProvider2.get(), provideMPPSettingsProvider.get());
  }

  /**
   * Id 33; reads 34, so the token delegate and SecondScreenViewModel share one
   * EngagementRepository.
   */
  private MelmeTixTokenDelegate melmeTixTokenDelegate() {
    return CoreModule_ProvideMelmeTixTokenDelegateFactory.provideMelmeTixTokenDelegate(sharedPreferences(), provideApiRepositoryProvider3.get());
  }

  /**
   * The MelmeTix client carries only its own logging interceptor (40), with no authorization
   * interceptor.
   */
  private OkHttpClient melmeTixOkHttpClient() {
    return ag.sportradar.spott.engagement.di.NetworkModule_ProvideHttpClientFactory.provideHttpClient(provideHttpLoggingProvider4.get());
  }

  /**
   * The MelmeTix base URL takes no Context. It is the only Retrofit whose URL does not come from
   * the application Context.
   */
  private Retrofit melmeTixRetrofit() {
    // A first get() on 38 builds 39, which builds 40, before the URL and Gson are read.
    return ag.sportradar.spott.engagement.di.NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideHttpClientProvider4.get(), NetworkModule_ProvideBaseMelmeTixUrlFactory.provideBaseMelmeTixUrl(), provideGsonProvider.get());
  }

  /**
   * Id 37; reading 38 here builds the MelmeTix Retrofit on first use.
   */
  private MelmeTixApi melmeTixMelmeTixApi() {
    return NetworkModule_ProvideMelmeTixApiServiceFactory.provideMelmeTixApiService(provideRetrofitProvider4.get());
  }

  /**
   * This Gson comes from id 41, the engagement NetworkModule binding. It is a different singleton
   * from the id 10 Gson that every Retrofit here uses, the MelmeTix one included. userProvider()
   * is called fresh, so this repository does not share a UserProvider result with LNApp or any
   * ViewModel.
   */
  private MelmeTixRepository melmeTixRepository() {
    // On a first get() on id 36, the 37 to 40 chain is built first, then MPPSettings (2) inside
    // userProvider(), then 41.
    return NetworkModule_ProvideMelmeTixApiRepositoryFactory.provideMelmeTixApiRepository(provideMelmeTixApiServiceProvider.get(), userProvider(), provideGsonProvider2.get());
  }

  /**
   * This result is not cached. MelmeTixViewModel and MelmeTixLeaderboardViewModel each get the
   * result of their own call, while the token delegate (33) and repository (36) inside it are
   * shared singletons.
   */
  private MelmeTixCompanion melmeTixCompanion() {
    // Each companion gets the application Context; the first call builds 33 (and through it 34, 35
    // and the spott Retrofit 7) and 36.
    return MelmeTixModule_ProvideMelmeTixCompanionFactory.provideMelmeTixCompanion(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMelmeTixTokenDelegateProvider.get(), provideMelmeTixApiRepositoryProvider.get());
  }

  /**
   * Built once per MelmeTixLeaderboardViewModel.
   */
  private LeaderboardTranslations leaderboardTranslations() {
    return TranslationsModule_ProvideEngagementLeaderboardTranslationsFactory.provideEngagementLeaderboardTranslations(provideTranslationsManagerProvider.get());
  }

  /**
   * Built once per MyEventViewModel from TranslationsManager (4) and MPPSettings (2).
   */
  private MyEventsTranslations myEventsTranslations() {
    return TranslationsModule_ProvideMyEventsPageTranslationsFactory.provideMyEventsPageTranslations(provideTranslationsManagerProvider.get(), provideMPPSettingsProvider.get());
  }

  /**
   * Built once per PortalSettingsViewModel; mixes cached singletons (4, 11, 12) with a fresh
   * Config.
   */
  private PortalSettingsDataBinder portalSettingsDataBinder() {
    return BinderModule_ProvidePortalSettingsDataBinderFactory.providePortalSettingsDataBinder(binderModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideTranslationsManagerProvider.get(), providePortalSettingProvider.get(), provideLanguageSettingProvider.get(), config());
  }

  /**
   * Built once per PreAccessPageViewModel from the Context and TranslationsManager.
   */
  private VideoPageTranslations videoPageTranslations() {
    return TranslationsModule_ProvideVideoTranslationsFactory.provideVideoTranslations(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideTranslationsManagerProvider.get());
  }

  /**
   * Id 42; shares LanguageSetting (12) and PortalSetting (11) with the settings screens.
   */
  private SharingProvider sharingProvider() {
    return HelperModule_ProvideSharingProviderFactory.provideSharingProvider(helperModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideLanguageSettingProvider.get(), providePortalSettingProvider.get());
  }

  /**
   * Built once per SecondScreenViewModel.
   */
  private SecondScreenTranslations secondScreenTranslations() {
    return TranslationsModule_ProvideSecondScreenTranslationsFactory.provideSecondScreenTranslations(provideTranslationsManagerProvider.get());
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck, which locks on first get() so concurrent callers
   * receive the same object. Assignment order need not follow dependencies: a SwitchingProvider
   * reads the other fields only inside get(), by which time every field here is set.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final BinderModule binderModuleParam, final HelperModule helperModuleParam,
      final ProviderModule providerModuleParam) {
    // Ids 0 to 42 appear exactly once across these assignments, and each must match a case in
    // SwitchingProvider.get() that returns the declared type. A wrong id compiles but fails with
    // ClassCastException where the value is used.
    this.provideContentPageLinksProvider = DoubleCheck.provider(new SwitchingProvider<PublishSubject<Integer>>(singletonC, 0));
    this.provideNavigationLinksProvider = DoubleCheck.provider(new SwitchingProvider<PublishSubject<NavItem>>(singletonC, 1));
    this.provideMPPSettingsProvider = DoubleCheck.provider(new SwitchingProvider<MPPSettings>(singletonC, 2));
    // BiometricsHelper is cached by id 3 although it is constructed directly rather than by a
    // module method.
    this.biometricsHelperProvider = DoubleCheck.provider(new SwitchingProvider<BiometricsHelper>(singletonC, 3));
    this.provideHttpLoggingProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 9));
    // Id 8 is assigned after 9 and before 10, though it needs 9 and its Retrofit needs 10; this
    // works only because nothing is built until get().
    this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 8));
    // The id 10 Gson is shared by all four Retrofits and by the spott ApiRepository.
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 10));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 7));
    this.provideApiServiceCorProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceCor>(singletonC, 6));
    this.providePortalSettingProvider = DoubleCheck.provider(new SwitchingProvider<PortalSetting>(singletonC, 11));
    this.provideLanguageSettingProvider = DoubleCheck.provider(new SwitchingProvider<LanguageSetting>(singletonC, 12));
    this.provideApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiRepository>(singletonC, 5));
    this.provideTranslationsManagerProvider = DoubleCheck.provider(new SwitchingProvider<TranslationsManager>(singletonC, 4));
    this.provideHttpLoggingProvider2 = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 17));
    this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonC, 18));
    this.provideErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<MPPErrorInterceptor>(singletonC, 19));
    this.provideHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 16));
    this.provideRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 15));
    this.provideApiServiceCorProvider2 = DoubleCheck.provider(new SwitchingProvider<MPPApiServiceCor>(singletonC, 14));
    this.provideApiRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<MPPApiRepository>(singletonC, 13));
    // Id 20 is the first BinderModule binding cached here; 31 and 32 follow below, while
    // FilterDataBinder and the other binders are not cached.
    this.provideFilterDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FilterDataSource>(singletonC, 20));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 23));
    this.provideStorageHelper$reactoo_releaseProvider = DoubleCheck.provider(new SwitchingProvider<StorageHelper>(singletonC, 22));
    this.provideHttpLoggingProvider3 = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 28));
    this.provideAuthorizationInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonC, 29));
    this.provideHttpClientProvider3 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 27));
    this.provideRetrofitProvider3 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 26));
    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReactooApiService>(singletonC, 25));
    this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<ReactooApi>(singletonC, 24));
    this.provideReactooCompanion$reactoo_releaseProvider = DoubleCheck.provider(new SwitchingProvider<ReactooCompanion>(singletonC, 21));
    this.provideMyListProvider = DoubleCheck.provider(new SwitchingProvider<MyListProvider>(singletonC, 30));
    this.provideRowsDataTransformerProvider = DoubleCheck.provider(new SwitchingProvider<RowsDataTransformer>(singletonC, 31));
    this.provideSearchDataBinderProvider = DoubleCheck.provider(new SwitchingProvider<SearchDataBinder>(singletonC, 32));
    this.provideApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<EngagementApi>(singletonC, 35));
    this.provideApiRepositoryProvider3 = DoubleCheck.provider(new SwitchingProvider<EngagementRepository>(singletonC, 34));
    this.provideMelmeTixTokenDelegateProvider = DoubleCheck.provider(new SwitchingProvider<MelmeTixTokenDelegate>(singletonC, 33));
    this.provideHttpLoggingProvider4 = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 40));
    this.provideHttpClientProvider4 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 39));
    this.provideRetrofitProvider4 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 38));
    this.provideMelmeTixApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MelmeTixApi>(singletonC, 37));
    // Id 41 has its own cache, separate from id 10.
    this.provideGsonProvider2 = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 41));
    this.provideMelmeTixApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MelmeTixRepository>(singletonC, 36));
    this.provideSharingProvider = DoubleCheck.provider(new SwitchingProvider<SharingProvider>(singletonC, 42));
  }

  /**
   * Called to fill the application's fields; delegates to injectLNApp2 and discards the instance
   * it returns.
   */
  @Override
  public void injectLNApp(LNApp lnApp) {
    injectLNApp2(lnApp);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * The App injector's values are written first and the LNApp injector's afterwards. UserProvider
   * is requested twice through two separate userProvider() calls, and a ModulesUIDelegate comes
   * first from the spott factory and then from the com.rennotec factory.
   */
  private LNApp injectLNApp2(LNApp instance) {
    App_MembersInjector.injectContentPageLinks(instance, provideContentPageLinksProvider.get());
    App_MembersInjector.injectNavigationLinks(instance, provideNavigationLinksProvider.get());
    // A fresh userProvider() result; the call further down makes another.
    App_MembersInjector.injectUserProvider(instance, userProvider());
    App_MembersInjector.injectModulesUIDelegate(instance, UIProviderModule_ProvideModulesUIDelegateFactory.provideModulesUIDelegate());
    App_MembersInjector.injectLoginIntent(instance, loginIntent());
    App_MembersInjector.injectRegisterIntent(instance, registerIntent());
    // Runs after the App_MembersInjector calls, so where both injectors set the same field, this
    // value is the one left in place.
    LNApp_MembersInjector.injectModulesUIDelegate(instance, com.rennotec.di.UIProviderModule_ProvideModulesUIDelegateFactory.provideModulesUIDelegate());
    LNApp_MembersInjector.injectMorePageUiDelegate(instance, UIProviderModule_ProvideMorePageUiFactory.provideMorePageUi());
    LNApp_MembersInjector.injectUserProvider(instance, userProvider());
    return instance;
  }

  /**
   * Holds no cached value itself; caching comes from the DoubleCheck wrapper in initialize, so a
   * bare SwitchingProvider would build anew on every get().
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerLNApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases that call a module factory directly (0, 1, 9, 10, 17, 19, 28, 40, 41) need no other
      // bindings; the rest call a private method that may pull other ids through their cached
      // providers.
      switch (id) {
        case 0:
        return (T) CoreModule_ProvideContentPageLinksFactory.provideContentPageLinks();

        case 1:
        return (T) CoreModule_ProvideNavigationLinksFactory.provideNavigationLinks();

        case 2:
        // Each case body runs at most once per component, because the DoubleCheck around it keeps
        // the first result.
        return (T) singletonC.mPPSettings();

        case 3:
        return (T) singletonC.biometricsHelper();

        case 4:
        return (T) singletonC.translationsManager();

        case 5:
        return (T) singletonC.apiRepository();

        case 6:
        return (T) singletonC.internalSpottApiServiceCor();

        case 7:
        return (T) singletonC.internalSpottRetrofit();

        case 8:
        return (T) singletonC.internalSpottOkHttpClient();

        case 9:
        return (T) NetworkModule_ProvideHttpLoggingFactory.provideHttpLogging();

        case 10:
        return (T) CoreModule_ProvideGsonFactory.provideGson();

        case 11:
        return (T) singletonC.portalSetting();

        case 12:
        return (T) singletonC.languageSetting();

        case 13:
        return (T) singletonC.mPPApiRepository();

        case 14:
        return (T) singletonC.internalMPPMPPApiServiceCor();

        case 15:
        return (T) singletonC.internalMPPRetrofit();

        case 16:
        return (T) singletonC.internalMPPOkHttpClient();

        case 17:
        return (T) ag.sportradar.spott.mpp.di.NetworkModule_ProvideHttpLoggingFactory.provideHttpLogging();

        case 18:
        return (T) singletonC.internalMPPInterceptor();

        case 19:
        return (T) NetworkModule_ProvideErrorInterceptorFactory.provideErrorInterceptor();

        case 20:
        return (T) singletonC.filterDataSource();

        case 21:
        return (T) singletonC.reactooCompanion();

        case 22:
        return (T) singletonC.internalStorageHelper();

        case 23:
        return (T) singletonC.internalSharedPreferences();

        case 24:
        return (T) singletonC.reactooApi();

        case 25:
        return (T) singletonC.internalReactooApiService();

        case 26:
        return (T) singletonC.internalRetrofit();

        case 27:
        return (T) singletonC.internalOkHttpClient();

        case 28:
        return (T) ag.sportradar.android.reactoo.di.NetworkModule_ProvideHttpLoggingFactory.provideHttpLogging();

        case 29:
        return (T) singletonC.internalInterceptor();

        case 30:
        return (T) singletonC.myListProvider();

        case 31:
        return (T) singletonC.rowsDataTransformer();

        case 32:
        return (T) singletonC.searchDataBinder();

        case 33:
        return (T) singletonC.melmeTixTokenDelegate();

        case 34:
        return (T) singletonC.engagementRepository();

        case 35:
        return (T) singletonC.engagementApi();

        case 36:
        return (T) singletonC.melmeTixRepository();

        case 37:
        return (T) singletonC.melmeTixMelmeTixApi();

        case 38:
        return (T) singletonC.melmeTixRetrofit();

        case 39:
        return (T) singletonC.melmeTixOkHttpClient();

        case 40:
        return (T) ag.sportradar.spott.engagement.di.NetworkModule_ProvideHttpLoggingFactory.provideHttpLogging();

        case 41:
        return (T) NetworkModule_ProvideGsonFactory.provideGson();

        case 42:
        return (T) singletonC.sharingProvider();

        // Reached only if an id outside 0 to 42 was passed to the constructor; the id goes into
        // the error.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service child component. It keeps the singleton reference and exposes no bindings of its own;
   * the Service passed in is not stored.
   */
  private static final class ServiceCImpl extends LNApp_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private ServiceCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Retained child component. It caches one ActivityRetainedLifecycle and is the parent handed to
   * every activity and view model component built from it.
   */
  private static final class ActivityRetainedCImpl extends LNApp_HiltComponents.ActivityRetainedC {
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();
    }

    private void initialize() {
      // DoubleCheck gives one lifecycle object per retained component; every
      // getActivityRetainedLifecycle call returns it.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder each call; all activity components it builds share this retained component
      // as parent.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * The same id-switch pattern as the singleton provider, with id 0 as its only case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerLNApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerLNApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // newInstance builds a new lifecycle object; the DoubleCheck wrapper makes this run once
          // per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View model child component, built for one SavedStateHandle. Its providers are not wrapped in
   * DoubleCheck, so each get() constructs a new view model; any reuse comes from whoever keeps the
   * view models.
   */
  private static final class ViewModelCImpl extends LNApp_HiltComponents.ViewModelC {
    private Provider<AuthentificationViewModel> authentificationViewModelProvider;

    private Provider<QuickFilterDatePickerFragment.DatePickerViewModel> datePickerViewModelProvider;

    private Provider<DialogViewModel> dialogViewModelProvider;

    private Provider<ExtendedFilterDialog.FilterExtendedDialogViewModel> filterExtendedDialogViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<FullScreenDialogFragment.FullScreenDialogFragmentViewModel> fullScreenDialogFragmentViewModelProvider;

    private Provider<InteractiveFeaturesViewModel> interactiveFeaturesViewModelProvider;

    private Provider<LNMorePageViewModel> lNMorePageViewModelProvider;

    private Provider<LNScheduleViewModel> lNScheduleViewModelProvider;

    private Provider<LNSearchViewModel> lNSearchViewModelProvider;

    private Provider<MelmeTixLeaderboardViewModel> melmeTixLeaderboardViewModelProvider;

    private Provider<MelmeTixViewModel> melmeTixViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MyEventViewModel> myEventViewModelProvider;

    private Provider<MyListViewModel> myListViewModelProvider;

    private Provider<OnBoardingExploreViewModel> onBoardingExploreViewModelProvider;

    private Provider<PortalSettingsViewModel> portalSettingsViewModelProvider;

    private Provider<PreAccessPageViewModel> preAccessPageViewModelProvider;

    private Provider<QuickFilterDateViewModel> quickFilterDateViewModelProvider;

    private Provider<SecondScreenShopViewModel> secondScreenShopViewModelProvider;

    private Provider<SecondScreenViewModel> secondScreenViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle from the builder; every view model built from this component that asks for a
     * handle receives this same object.
     */
    private final SavedStateHandle savedStateHandle;

    private ViewModelCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * A fresh UserProvider, translation directions, AuthDataObject and validator, plus cached MPP
     * repository (13), MPPSettings (2) and BiometricsHelper (3). The first of these view models
     * may trigger the MPP stack and TranslationsManager.
     */
    private AuthentificationViewModel authentificationViewModel() {
      return new AuthentificationViewModel(singletonC.userProvider(), singletonC.authentificationTranslationDirections(), CoreModule_ProvideAuthDataObjectFactory.provideAuthDataObject(), singletonC.userDataValidator(), singletonC.provideApiRepositoryProvider2.get(), singletonC.provideMPPSettingsProvider.get(), singletonC.biometricsHelperProvider.get());
    }

    /**
     * Takes the Application object rather than a plain Context.
     */
    private DialogViewModel dialogViewModel() {
      return new DialogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
    }

    /**
     * Reads the Application, TranslationsManager (4) and this component's handle.
     */
    private ExtendedFilterDialog.FilterExtendedDialogViewModel filterExtendedDialogViewModel() {
      return new ExtendedFilterDialog.FilterExtendedDialogViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.provideTranslationsManagerProvider.get(), savedStateHandle);
    }

    /**
     * Shares FilterDataSource (20) across view models but builds a new FilterDataBinder each time.
     */
    private FilterViewModel filterViewModel() {
      return new FilterViewModel(singletonC.provideFilterDataSourceProvider.get(), singletonC.filterDataBinder(), savedStateHandle);
    }

    private FullScreenDialogFragment.FullScreenDialogFragmentViewModel fullScreenDialogFragmentViewModel() {
      return new FullScreenDialogFragment.FullScreenDialogFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), savedStateHandle);
    }

    /**
     * The first one built triggers the reactoo stack through id 21; it also receives a fresh
     * UserProvider, NavigationProvider and translations.
     */
    private InteractiveFeaturesViewModel interactiveFeaturesViewModel() {
      return new InteractiveFeaturesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideReactooCompanion$reactoo_releaseProvider.get(), singletonC.provideMPPSettingsProvider.get(), singletonC.userProvider(), savedStateHandle, singletonC.navigationProvider(), singletonC.interactiveFeatureTranslations());
    }

    /**
     * Eight arguments: the account data binder, UserProvider and VideoClickDelegate are new per
     * view model, the rest are cached singletons.
     */
    private LNMorePageViewModel lNMorePageViewModel() {
      return new LNMorePageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.providePortalSettingProvider.get(), singletonC.provideLanguageSettingProvider.get(), singletonC.provideTranslationsManagerProvider.get(), singletonC.lNMyAccountDataBinder(), singletonC.userProvider(), singletonC.videoClickDelegate(), singletonC.provideMyListProvider.get());
    }

    /**
     * All three non-handle dependencies are cached (4, 5, 31), so every schedule view model shares
     * them.
     */
    private LNScheduleViewModel lNScheduleViewModel() {
      return new LNScheduleViewModel(singletonC.provideTranslationsManagerProvider.get(), singletonC.provideApiRepositoryProvider.get(), singletonC.provideRowsDataTransformerProvider.get(), savedStateHandle);
    }

    /**
     * Cached 5, 32 and 4; here the handle is the first argument.
     */
    private LNSearchViewModel lNSearchViewModel() {
      return new LNSearchViewModel(savedStateHandle, singletonC.provideApiRepositoryProvider.get(), singletonC.provideSearchDataBinderProvider.get(), singletonC.provideTranslationsManagerProvider.get());
    }

    /**
     * Makes its own melmeTixCompanion() call; the first one read also builds the MelmeTix and
     * engagement stacks through ids 33 and 36.
     */
    private MelmeTixLeaderboardViewModel melmeTixLeaderboardViewModel() {
      return new MelmeTixLeaderboardViewModel(singletonC.melmeTixCompanion(), savedStateHandle, singletonC.leaderboardTranslations());
    }

    /**
     * Its companion is a separate object from the leaderboard view model's, though both wrap the
     * same token delegate and repository.
     */
    private MelmeTixViewModel melmeTixViewModel() {
      return new MelmeTixViewModel(singletonC.melmeTixCompanion(), savedStateHandle);
    }

    /**
     * Receives the same two PublishSubjects (1, then 0) that LNApp holds. Their item types differ
     * (NavItem and Integer), so swapping them here would not compile.
     */
    private MainActivityViewModel mainActivityViewModel() {
      return new MainActivityViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideTranslationsManagerProvider.get(), singletonC.provideNavigationLinksProvider.get(), singletonC.provideContentPageLinksProvider.get(), savedStateHandle);
    }

    /**
     * Shares MyListProvider (30) with LNMorePageViewModel, MyListViewModel and
     * PreAccessPageViewModel.
     */
    private MyEventViewModel myEventViewModel() {
      return new MyEventViewModel(singletonC.myEventsTranslations(), singletonC.videoClickDelegate(), singletonC.provideMyListProvider.get(), singletonC.provideNavigationLinksProvider.get(), singletonC.provideMPPSettingsProvider.get());
    }

    private MyListViewModel myListViewModel() {
      return new MyListViewModel(singletonC.videoClickDelegate(), singletonC.provideTranslationsManagerProvider.get(), singletonC.provideMyListProvider.get());
    }

    /**
     * Built once per OnBoardingExploreViewModel, not cached.
     */
    private OnBoardingExploreTranslations onBoardingExploreTranslations() {
      return new OnBoardingExploreTranslations(singletonC.provideTranslationsManagerProvider.get());
    }

    private OnBoardingStepsProvider onBoardingStepsProvider() {
      return new OnBoardingStepsProvider(singletonC.provideTranslationsManagerProvider.get());
    }

    /**
     * Both parts are built here per view model; they share only TranslationsManager (4).
     */
    private OnBoardingExploreViewModel onBoardingExploreViewModel() {
      return new OnBoardingExploreViewModel(onBoardingExploreTranslations(), onBoardingStepsProvider());
    }

    /**
     * Calls config() directly and again through portalSettingsDataBinder(), giving two separate
     * Config results.
     */
    private PortalSettingsViewModel portalSettingsViewModel() {
      return new PortalSettingsViewModel(singletonC.portalSettingsDataBinder(), singletonC.config());
    }

    /**
     * Ten arguments, the most of any view model here: both the spott (5) and MPP (13)
     * repositories, SharingProvider (42), MyListProvider (30), plus a fresh VideoClickDelegate,
     * NavigationProvider, translations and UserProvider.
     */
    private PreAccessPageViewModel preAccessPageViewModel() {
      return new PreAccessPageViewModel(singletonC.provideApiRepositoryProvider.get(), singletonC.provideApiRepositoryProvider2.get(), singletonC.videoPageTranslations(), singletonC.provideTranslationsManagerProvider.get(), singletonC.videoClickDelegate(), singletonC.navigationProvider(), singletonC.provideSharingProvider.get(), savedStateHandle, singletonC.provideMyListProvider.get(), singletonC.userProvider());
    }

    private QuickFilterDatePickerFragment.DatePickerViewModel datePickerViewModel() {
      return new QuickFilterDatePickerFragment.DatePickerViewModel(singletonC.provideTranslationsManagerProvider.get(), savedStateHandle);
    }

    private QuickFilterDateViewModel quickFilterDateViewModel() {
      return new QuickFilterDateViewModel(savedStateHandle);
    }

    private SecondScreenShopViewModel secondScreenShopViewModel() {
      return new SecondScreenShopViewModel(savedStateHandle);
    }

    /**
     * Uses the engagement repository (34), so the first build pulls 35 and the spott Retrofit (7).
     */
    private SecondScreenViewModel secondScreenViewModel() {
      return new SecondScreenViewModel(singletonC.provideApiRepositoryProvider3.get(), singletonC.secondScreenTranslations(), savedStateHandle, singletonC.provideTranslationsManagerProvider.get(), singletonC.userProvider());
    }

    /**
     * No DoubleCheck here: each field is a plain SwitchingProvider. Ids 0 to 20 run in assignment
     * order, and the same numbers are the cases in SwitchingProvider.get().
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.authentificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.dialogViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.filterExtendedDialogViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.filterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.fullScreenDialogFragmentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.interactiveFeaturesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.lNMorePageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.lNScheduleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.lNSearchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.melmeTixLeaderboardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.melmeTixViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.myEventViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.myListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.onBoardingExploreViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.portalSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.preAccessPageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.datePickerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.quickFilterDateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.secondScreenShopViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.secondScreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Each entry casts a typed provider to raw Provider, because
     * Provider<AuthentificationViewModel> is not a Provider<ViewModel>; the warnings for that cast
     * are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are binary class names, so nested classes use '$'
      // (ExtendedFilterDialog$FilterExtendedDialogViewModel). A key spelled with '.' would never
      // match the class being looked up. MainActivityViewModel sits under the ag.sportradar
      // package, not com.rennotec. The size hint of 21 equals the number of entries. build() throws
      // IllegalArgumentException on a duplicate key, and the map is rebuilt on every call.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21).put("com.rennotec.ui.auth.AuthentificationViewModel", (Provider) authentificationViewModelProvider).put("com.rennotec.ui.base.dialog.DialogViewModel", (Provider) dialogViewModelProvider).put("com.rennotec.ui.filter.extended.ExtendedFilterDialog$FilterExtendedDialogViewModel", (Provider) filterExtendedDialogViewModelProvider).put("com.rennotec.ui.filter.FilterViewModel", (Provider) filterViewModelProvider).put("com.rennotec.ui.base.dialog.FullScreenDialogFragment$FullScreenDialogFragmentViewModel", (Provider) fullScreenDialogFragmentViewModelProvider).put("com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel", (Provider) interactiveFeaturesViewModelProvider).put("com.rennotec.ui.more.LNMorePageViewModel", (Provider) lNMorePageViewModelProvider).put("com.rennotec.ui.schedule.LNScheduleViewModel", (Provider) lNScheduleViewModelProvider).put("com.rennotec.ui.search.LNSearchViewModel", (Provider) lNSearchViewModelProvider).put("com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardViewModel", (Provider) melmeTixLeaderboardViewModelProvider).put("com.rennotec.ui.secondscreen.tabs.melmetix.MelmeTixViewModel", (Provider) melmeTixViewModelProvider).put("ag.sportradar.android.spott.ui.activity.MainActivityViewModel", (Provider) mainActivityViewModelProvider).put("com.rennotec.ui.mylist.MyEventViewModel", (Provider) myEventViewModelProvider).put("com.rennotec.ui.mylist.rail.MyListViewModel", (Provider) myListViewModelProvider).put("com.rennotec.ui.onboarding.OnBoardingExploreViewModel", (Provider) onBoardingExploreViewModelProvider).put("com.rennotec.ui.more.portal.PortalSettingsViewModel", (Provider) portalSettingsViewModelProvider).put("com.rennotec.ui.video.PreAccessPageViewModel", (Provider) preAccessPageViewModelProvider).put("com.rennotec.ui.filter.quickfilter.date.QuickFilterDatePickerFragment$DatePickerViewModel", (Provider) datePickerViewModelProvider).put("com.rennotec.ui.filter.quickfilter.date.QuickFilterDateViewModel", (Provider) quickFilterDateViewModelProvider).put("com.rennotec.ui.secondscreen.tabs.shop.SecondScreenShopViewModel", (Provider) secondScreenShopViewModelProvider).put("com.rennotec.ui.secondscreen.SecondScreenViewModel", (Provider) secondScreenViewModelProvider).build();
    }

    /**
     * Dispatches ids 0 to 20 to this component's factory methods, so each get() builds a new view
     * model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerLNApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerLNApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) viewModelCImpl.authentificationViewModel();

          case 1:
          return (T) viewModelCImpl.dialogViewModel();

          case 2:
          return (T) viewModelCImpl.filterExtendedDialogViewModel();

          case 3:
          return (T) viewModelCImpl.filterViewModel();

          case 4:
          return (T) viewModelCImpl.fullScreenDialogFragmentViewModel();

          case 5:
          return (T) viewModelCImpl.interactiveFeaturesViewModel();

          case 6:
          return (T) viewModelCImpl.lNMorePageViewModel();

          case 7:
          return (T) viewModelCImpl.lNScheduleViewModel();

          case 8:
          return (T) viewModelCImpl.lNSearchViewModel();

          case 9:
          return (T) viewModelCImpl.melmeTixLeaderboardViewModel();

          case 10:
          return (T) viewModelCImpl.melmeTixViewModel();

          case 11:
          return (T) viewModelCImpl.mainActivityViewModel();

          case 12:
          return (T) viewModelCImpl.myEventViewModel();

          case 13:
          return (T) viewModelCImpl.myListViewModel();

          case 14:
          return (T) viewModelCImpl.onBoardingExploreViewModel();

          case 15:
          return (T) viewModelCImpl.portalSettingsViewModel();

          case 16:
          return (T) viewModelCImpl.preAccessPageViewModel();

          case 17:
          return (T) viewModelCImpl.datePickerViewModel();

          case 18:
          return (T) viewModelCImpl.quickFilterDateViewModel();

          case 19:
          return (T) viewModelCImpl.secondScreenShopViewModel();

          case 20:
          return (T) viewModelCImpl.secondScreenViewModel();

          // Thrown only for an id outside 0 to 20.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity child component; its bindings use the Activity passed in. Navigation providers are
   * plain SwitchingProviders, not cached, so each get() looks the controller up again.
   */
  private static final class ActivityCImpl extends LNApp_HiltComponents.ActivityC {
    private Provider<AppBarConfiguration> provideAuthNavConfigProvider;

    private Provider<NavController> provideAuthNavControllerProvider;

    private Provider<AppBarConfiguration> provideSecondScreenNavConfigProvider;

    private Provider<NavController> provideSecondScreenNavControllerProvider;

    private final ActivityCImpl activityCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Also read by FragmentCImpl, whose adapters are built from this host activity.
     */
    private final Activity activity;

    private ActivityCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    /**
     * A new binding object per call; each activity injection calls its binding method once.
     */
    private ActivityAuthBinding activityAuthBinding() {
      return ViewBindingModule_ProvideAuthActivityViewBindingFactory.provideAuthActivityViewBinding(activity);
    }

    private NavController authNavController() {
      return NavigationModule_ProvideAuthNavControllerFactory.provideAuthNavController(activity);
    }

    /**
     * Calls authNavController() directly rather than its provider, so it makes its own controller
     * lookup.
     */
    private AppBarConfiguration authAppBarConfiguration() {
      return NavigationModule_ProvideAuthNavConfigFactory.provideAuthNavConfig(authNavController());
    }

    private ActivityOnboardingExploreBinding activityOnboardingExploreBinding() {
      return ViewBindingModule_ProvideInteractiveOnBoardingExploreActivityViewBindingFactory.provideInteractiveOnBoardingExploreActivityViewBinding(activity);
    }

    /**
     * A new adapter per injection, built from the activity.
     */
    private OnBoardingStepsAdapter onBoardingStepsAdapter() {
      return new OnBoardingStepsAdapter(activity);
    }

    private ActivityEngagementBinding activityEngagementBinding() {
      return ViewBindingModule_ProvideSecondScreenActivityViewBindingFactory.provideSecondScreenActivityViewBinding(activity);
    }

    private NavController secondScreenNavController() {
      return NavigationModule_ProvideSecondScreenNavControllerFactory.provideSecondScreenNavController(activity);
    }

    /**
     * Like the auth config, it makes its own controller lookup instead of reading the provider.
     */
    private AppBarConfiguration secondScreenAppBarConfiguration() {
      return NavigationModule_ProvideSecondScreenNavConfigFactory.provideSecondScreenNavConfig(secondScreenNavController());
    }

    private ActivityInteractiveCameraBinding activityInteractiveCameraBinding() {
      return ViewBindingModule_ProvideInteractiveVideoCameraActivityViewBindingFactory.provideInteractiveVideoCameraActivityViewBinding(activity);
    }

    private ActivityInteractivePrerecordBinding activityInteractivePrerecordBinding() {
      return ViewBindingModule_ProvideInteractivePreRecordActivityViewBindingFactory.provideInteractivePreRecordActivityViewBinding(activity);
    }

    private ActivityInteractiveSendVideoBinding activityInteractiveSendVideoBinding() {
      return ViewBindingModule_ProvideInteractiveSendVideoActivityViewBindingFactory.provideInteractiveSendVideoActivityViewBinding(activity);
    }

    private ActivityInteractiveJoinliveBinding activityInteractiveJoinliveBinding() {
      return ViewBindingModule_ProvideInteractiveJoinLiveActivityViewBindingFactory.provideInteractiveJoinLiveActivityViewBinding(activity);
    }

    private ActivityPreAccessBinding activityPreAccessBinding() {
      return ViewBindingModule_ProvidePreAccessPageActivityViewBindingFactory.providePreAccessPageActivityViewBinding(activity);
    }

    /**
     * New per PreAccessPageActivity injection.
     */
    private BillingProvider billingProvider() {
      return ActivityModule_ProvideBillingProviderFactory.provideBillingProvider(activity);
    }

    /**
     * Called from FragmentCImpl, so each MyEventsFragment gets a new adapter built from the host
     * activity.
     */
    private MyEventsListAdapter myEventsListAdapter() {
      return ActivityModule_ProvideMyEventsAdapterFactory.provideMyEventsAdapter(activity);
    }

    /**
     * Ids 0 to 3: auth controller, auth config, second-screen controller, second-screen config.
     */
    private void initialize(final Activity activityParam) {
      this.provideAuthNavControllerProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 0);
      this.provideAuthNavConfigProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 1);
      this.provideSecondScreenNavControllerProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 2);
      this.provideSecondScreenNavConfigProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, 3);
    }

    /**
     * Each public inject method delegates to a private one that returns the instance; the return
     * value is dropped.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
      injectRegisterActivity2(registerActivity);
    }

    @Override
    public void injectAuthentificationActivity(AuthentificationActivity authentificationActivity) {
      injectAuthentificationActivity2(authentificationActivity);
    }

    @Override
    public void injectOnBoardingExploreActivity(OnBoardingExploreActivity onBoardingExploreActivity) {
      injectOnBoardingExploreActivity2(onBoardingExploreActivity);
    }

    @Override
    public void injectSecondScreenActivity(SecondScreenActivity secondScreenActivity) {
      injectSecondScreenActivity2(secondScreenActivity);
    }

    @Override
    public void injectInteractiveCameraActivity(InteractiveCameraActivity interactiveCameraActivity) {
      injectInteractiveCameraActivity2(interactiveCameraActivity);
    }

    @Override
    public void injectInteractivePreRecordActivity(
        InteractivePreRecordActivity interactivePreRecordActivity) {
      injectInteractivePreRecordActivity2(interactivePreRecordActivity);
    }

    @Override
    public void injectInteractiveSendVideoActivity(
        InteractiveSendVideoActivity interactiveSendVideoActivity) {
      injectInteractiveSendVideoActivity2(interactiveSendVideoActivity);
    }

    @Override
    public void injectInteractiveJoinLiveActivity(
        InteractiveJoinLiveActivity interactiveJoinLiveActivity) {
      injectInteractiveJoinLiveActivity2(interactiveJoinLiveActivity);
    }

    @Override
    public void injectPreAccessPageActivity(PreAccessPageActivity preAccessPageActivity) {
      injectPreAccessPageActivity2(preAccessPageActivity);
    }

    /**
     * Builds a new factory on each call, with a fresh key set and a new ViewModelCBuilder bound to
     * this activity's retained component, so view models for this activity get that retained
     * parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * 21 keys, one for each entry of getHiltViewModelMap. ImmutableSet.of keeps only the first of
     * any repeated key.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of(AuthentificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExtendedFilterDialog_FilterExtendedDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FullScreenDialogFragment_FullScreenDialogFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InteractiveFeaturesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LNMorePageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LNScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LNSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MelmeTixLeaderboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MelmeTixViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyEventViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PortalSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreAccessPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuickFilterDatePickerFragment_DatePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuickFilterDateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SecondScreenShopViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SecondScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another new builder, bound to the same retained parent as the one inside
      // getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get this activity component as parent, which gives them the activity for their
      // adapters.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * VideoClickDelegate is new per activity; the PageDelegate comes from a static factory on each
     * injection.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectVideoClickDelegate(instance, singletonC.videoClickDelegate());
      MainActivity_MembersInjector.injectPageDelegate(instance, UIProviderModule_ProvidePageDelegateFactory.providePageDelegate());
      return instance;
    }

    /**
     * Login and register activities share the cached BiometricsHelper (3).
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectBiometricsHelper(instance, singletonC.biometricsHelperProvider.get());
      return instance;
    }

    private RegisterActivity injectRegisterActivity2(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectBiometricsHelper(instance, singletonC.biometricsHelperProvider.get());
      return instance;
    }

    private AuthentificationActivity injectAuthentificationActivity2(
        AuthentificationActivity instance) {
      // The binding is set first; the activity then receives the controller and config providers
      // themselves, not values, so each later get() performs a fresh lookup.
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityAuthBinding());
      AuthentificationActivity_MembersInjector.inject_navController(instance, provideAuthNavControllerProvider);
      AuthentificationActivity_MembersInjector.inject_navConfig(instance, provideAuthNavConfigProvider);
      return instance;
    }

    private OnBoardingExploreActivity injectOnBoardingExploreActivity2(
        OnBoardingExploreActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityOnboardingExploreBinding());
      OnBoardingExploreActivity_MembersInjector.injectOnBoardingStepsAdapter(instance, onBoardingStepsAdapter());
      return instance;
    }

    private SecondScreenActivity injectSecondScreenActivity2(SecondScreenActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityEngagementBinding());
      SecondScreenActivity_MembersInjector.inject_navController(instance, provideSecondScreenNavControllerProvider);
      SecondScreenActivity_MembersInjector.inject_navConfig(instance, provideSecondScreenNavConfigProvider);
      return instance;
    }

    private InteractiveCameraActivity injectInteractiveCameraActivity2(
        InteractiveCameraActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityInteractiveCameraBinding());
      return instance;
    }

    private InteractivePreRecordActivity injectInteractivePreRecordActivity2(
        InteractivePreRecordActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityInteractivePrerecordBinding());
      return instance;
    }

    private InteractiveSendVideoActivity injectInteractiveSendVideoActivity2(
        InteractiveSendVideoActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityInteractiveSendVideoBinding());
      return instance;
    }

    private InteractiveJoinLiveActivity injectInteractiveJoinLiveActivity2(
        InteractiveJoinLiveActivity instance) {
      // The chrome and web view clients come from static factories, new per injection.
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityInteractiveJoinliveBinding());
      InteractiveJoinLiveActivity_MembersInjector.injectChromeClient(instance, CoreModule_ProvideInteractiveWebChromeClientFactory.provideInteractiveWebChromeClient());
      InteractiveJoinLiveActivity_MembersInjector.injectWebClient(instance, CoreModule_ProvideInteractiveWebViewClientFactory.provideInteractiveWebViewClient());
      return instance;
    }

    private PreAccessPageActivity injectPreAccessPageActivity2(PreAccessPageActivity instance) {
      ViewBindingActivity_MembersInjector.injectBinding(instance, activityPreAccessBinding());
      PreAccessPageActivity_MembersInjector.injectBillingProvider(instance, billingProvider());
      return instance;
    }

    /**
     * Activity-level switch for ids 0 to 3, with no caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerLNApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(DaggerLNApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) activityCImpl.authNavController();

          case 1:
          return (T) activityCImpl.authAppBarConfiguration();

          case 2:
          return (T) activityCImpl.secondScreenNavController();

          case 3:
          return (T) activityCImpl.secondScreenAppBarConfiguration();

          // Thrown only for an id outside 0 to 3.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View child component; keeps parent references only and stores neither the View nor any
   * binding.
   */
  private static final class ViewCImpl extends LNApp_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment child component. Its adapters are built from the host activity held by ActivityCImpl;
   * the Fragment passed in is not stored.
   */
  private static final class FragmentCImpl extends LNApp_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    private PortalSettingsAdapter portalSettingsAdapter() {
      return new PortalSettingsAdapter(activityCImpl.activity);
    }

    /**
     * Builds a new PortalSettingsFragment and injects its adapter at once; used to fill
     * PortalSettingsDialog.
     */
    private PortalSettingsFragment portalSettingsFragment() {
      return injectPortalSettingsFragment2(PortalSettingsFragment_Factory.newInstance());
    }

    private SecondScreenTabsAdapter secondScreenTabsAdapter() {
      return new SecondScreenTabsAdapter(activityCImpl.activity);
    }

    private MelmeTixLeaderboardAdapter melmeTixLeaderboardAdapter() {
      return new MelmeTixLeaderboardAdapter(activityCImpl.activity);
    }

    private SecondScreenShopAdapter secondScreenShopAdapter() {
      return new SecondScreenShopAdapter(activityCImpl.activity);
    }

    @Override
    public void injectPasswordRecoveryFragment(PasswordRecoveryFragment passwordRecoveryFragment) {
      injectPasswordRecoveryFragment2(passwordRecoveryFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    @Override
    public void injectLNMoreDialog(LNMoreDialog lnMoreDialog) {
      injectLNMoreDialog2(lnMoreDialog);
    }

    @Override
    public void injectPortalSettingsDialog(PortalSettingsDialog portalSettingsDialog) {
      injectPortalSettingsDialog2(portalSettingsDialog);
    }

    @Override
    public void injectPortalSettingsFragment(PortalSettingsFragment portalSettingsFragment) {
      injectPortalSettingsFragment2(portalSettingsFragment);
    }

    @Override
    public void injectMyEventsFragment(MyEventsFragment myEventsFragment) {
      injectMyEventsFragment2(myEventsFragment);
    }

    @Override
    public void injectSecondScreenMainFragment(SecondScreenMainFragment secondScreenMainFragment) {
      injectSecondScreenMainFragment2(secondScreenMainFragment);
    }

    @Override
    public void injectMelmeTixLeaderboardFragment(
        MelmeTixLeaderboardFragment melmeTixLeaderboardFragment) {
      injectMelmeTixLeaderboardFragment2(melmeTixLeaderboardFragment);
    }

    @Override
    public void injectSecondScreenShopFragment(SecondScreenShopFragment secondScreenShopFragment) {
      injectSecondScreenShopFragment2(secondScreenShopFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragments use the same view model keys and retained
      // parent as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder carries this fragment component, so views inside a fragment can reach it.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private PasswordRecoveryFragment injectPasswordRecoveryFragment2(
        PasswordRecoveryFragment instance) {
      // Each of the three auth form fragments receives its own translations object.
      BaseAuthFormFragment_MembersInjector.injectTranslations(instance, singletonC.authentificationFormTranslations());
      return instance;
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      BaseAuthFormFragment_MembersInjector.injectTranslations(instance, singletonC.authentificationFormTranslations());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      BaseAuthFormFragment_MembersInjector.injectTranslations(instance, singletonC.authentificationFormTranslations());
      return instance;
    }

    private LNMoreDialog injectLNMoreDialog2(LNMoreDialog instance) {
      // The inner fragment is created with new and receives no injection on this path.
      FullScreenDialogFragment_MembersInjector.injectFragment(instance, new LNMorePageFragment());
      return instance;
    }

    private PortalSettingsFragment injectPortalSettingsFragment2(
        PortalSettingsFragment instance) {
      BaseSectionFragment_MembersInjector.injectSectionAdapter(instance, portalSettingsAdapter());
      return instance;
    }

    private PortalSettingsDialog injectPortalSettingsDialog2(PortalSettingsDialog instance) {
      // The inner fragment comes from portalSettingsFragment(), so its adapter is already set when
      // the dialog receives it.
      FullScreenDialogFragment_MembersInjector.injectFragment(instance, portalSettingsFragment());
      return instance;
    }

    private MyEventsFragment injectMyEventsFragment2(MyEventsFragment instance) {
      // The adapter comes from the activity component and is new per fragment.
      MyEventsFragment_MembersInjector.injectEventsListAdapter(instance, activityCImpl.myEventsListAdapter());
      return instance;
    }

    private SecondScreenMainFragment injectSecondScreenMainFragment2(
        SecondScreenMainFragment instance) {
      SecondScreenMainFragment_MembersInjector.injectEngagementTabsAdapter(instance, secondScreenTabsAdapter());
      return instance;
    }

    private MelmeTixLeaderboardFragment injectMelmeTixLeaderboardFragment2(
        MelmeTixLeaderboardFragment instance) {
      MelmeTixLeaderboardFragment_MembersInjector.injectAdapter(instance, melmeTixLeaderboardAdapter());
      return instance;
    }

    private SecondScreenShopFragment injectSecondScreenShopFragment2(
        SecondScreenShopFragment instance) {
      SecondScreenShopFragment_MembersInjector.injectSecondScreenShopAdapter(instance, secondScreenShopAdapter());
      return instance;
    }

    /**
     * This and the inject methods after it set nothing; the fragments they receive get no members
     * from this component.
     */
    @Override
    public void injectExtendedFilterDialog(ExtendedFilterDialog extendedFilterDialog) {
    }

    @Override
    public void injectExtendedFilterFragment(ExtendedFilterFragment extendedFilterFragment) {
    }

    @Override
    public void injectFullScreenBaseDialogFragment(
        FullScreenBaseDialogFragment fullScreenBaseDialogFragment) {
    }

    @Override
    public void injectLNMorePageFragment(LNMorePageFragment lnMorePageFragment) {
    }

    @Override
    public void injectLNSchedulePageFragment(LNSchedulePageFragment lnSchedulePageFragment) {
    }

    @Override
    public void injectLNSearchFragment(LNSearchFragment lnSearchFragment) {
    }

    @Override
    public void injectMelmeTixChatFragment(MelmeTixChatFragment melmeTixChatFragment) {
    }

    @Override
    public void injectMelmeTixWidgetFragment(MelmeTixWidgetFragment melmeTixWidgetFragment) {
    }

    @Override
    public void injectMyListFragment(MyListFragment myListFragment) {
    }

    @Override
    public void injectQuickFilterCategoryFragment(
        QuickFilterCategoryFragment quickFilterCategoryFragment) {
    }

    @Override
    public void injectQuickFilterDateDialog(QuickFilterDateDialog quickFilterDateDialog) {
    }

    @Override
    public void injectQuickFilterDateFragment(QuickFilterDateFragment quickFilterDateFragment) {
    }

    @Override
    public void injectQuickFilterDatePickerFragment(
        QuickFilterDatePickerFragment quickFilterDatePickerFragment) {
    }

    @Override
    public void injectQuickFilterFragment(QuickFilterFragment quickFilterFragment) {
    }

    @Override
    public void injectSecondScreenWebFragment(SecondScreenWebFragment secondScreenWebFragment) {
    }
  }

  /**
   * Child for views inside fragments; holds all four parent references and stores neither the View
   * nor any binding.
   */
  private static final class ViewWithFragmentCImpl extends LNApp_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Service builder: service(...) throws on null, and build() throws if service was never set.
   */
  private static final class ServiceCBuilder implements LNApp_HiltComponents.ServiceC.Builder {
    private Service service;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private ServiceCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Preconditions.checkNotNull throws NullPointerException here, at the setter, rather than
      // later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LNApp_HiltComponents.ServiceC build() {
      // checkBuilderRequirement throws IllegalStateException while service is still null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Builds a new ViewModelCImpl per handle; ActivityCImpl creates these builders.
   */
  private static final class ViewModelCBuilder implements LNApp_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public LNApp_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException if no handle was given, so every view model component has
      // one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * View builder; same null and requirement checks as the service builder.
   */
  private static final class ViewCBuilder implements LNApp_HiltComponents.ViewC.Builder {
    private View view;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LNApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for views inside fragments; same null and requirement checks, plus the fragment
   * parent.
   */
  private static final class ViewWithFragmentCBuilder implements LNApp_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LNApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Fragment builder; same null and requirement checks as the others.
   */
  private static final class FragmentCBuilder implements LNApp_HiltComponents.FragmentC.Builder {
    private Fragment fragment;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LNApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Activity builder; the Activity it receives becomes ActivityCImpl.activity.
   */
  private static final class ActivityCBuilder implements LNApp_HiltComponents.ActivityC.Builder {
    private Activity activity;

    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LNApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * The only child builder that takes no argument; each build() gives a new retained component.
   */
  private static final class ActivityRetainedCBuilder implements LNApp_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerLNApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerLNApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public LNApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Top-level builder. Only applicationContextModule is required; the three other kept modules
   * default to new instances, and the deprecated setters null-check and then drop their argument.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private BinderModule binderModule;

    private HelperModule helperModule;

    private ProviderModule providerModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder binderModule(BinderModule binderModule) {
      this.binderModule = Preconditions.checkNotNull(binderModule);
      return this;
    }

    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      // Like every deprecated setter here, this rejects null and otherwise has no effect on the
      // built component.
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Deprecated
    public Builder coreModule(ag.sportradar.android.spott.di.CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Deprecated
    public Builder coreModule(ag.sportradar.spott.engagement.di.CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Deprecated
    public Builder coreModule(ag.sportradar.spott.mpp.di.CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    @Deprecated
    public Builder coreModule(com.rennotec.di.CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    @Deprecated
    public Builder melmeTixModule(MelmeTixModule melmeTixModule) {
      Preconditions.checkNotNull(melmeTixModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(ag.sportradar.android.spott.di.NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(ag.sportradar.spott.engagement.di.NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(ag.sportradar.spott.mpp.di.NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }

    /**
     * This overload takes com.rennotec.di.ProviderModule and discards it. Only the ag.sportradar
     * spott ProviderModule passed to the setter above is kept and used, for provideConfig and
     * provideNavigation.
     */
    @Deprecated
    public Builder providerModule(com.rennotec.di.ProviderModule providerModule) {
      Preconditions.checkNotNull(providerModule);
      return this;
    }

    @Deprecated
    public Builder translationsModule(TranslationsModule translationsModule) {
      Preconditions.checkNotNull(translationsModule);
      return this;
    }

    @Deprecated
    public Builder uIProviderModule(UIProviderModule uIProviderModule) {
      Preconditions.checkNotNull(uIProviderModule);
      return this;
    }

    @Deprecated
    public Builder uIProviderModule(com.rennotec.di.UIProviderModule uIProviderModule) {
      Preconditions.checkNotNull(uIProviderModule);
      return this;
    }

    public LNApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set. Defaults are
      // filled below rather than earlier, so a module set through its setter takes the place of
      // the default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (binderModule == null) {
        this.binderModule = new BinderModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      // Each build() call creates a new component with new providers, so two builds share no
      // singletons.
      return new DaggerLNApp_HiltComponents_SingletonC(applicationContextModule, binderModule, helperModule, providerModule);
    }
  }
}
