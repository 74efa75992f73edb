/*
 * Builds the app's object graph with Dagger. A Builder takes a required AppModule and an optional
 * HttpModule, and initialize then assembles scoped providers: four OkHttpClient, Retrofit and API
 * chains, an HttpHelper over those APIs, a DbHelper, a PreferenceHelper and one DataManager from
 * which every presenter here is built. Next to these, one Provider per screen class yields a new
 * subcomponent factory, and all 54 are gathered into a class-keyed map behind a
 * DispatchingAndroidInjector. The application gets that dispatcher through inject(UidtApp).
 * Activity subcomponents hand their activity a fresh dispatcher and a fresh presenter
 * (CancellationRegulationActivity's sets nothing), while the seven fragment subcomponents set only
 * a presenter.
 */
package com.landetia.home.di.component;

import com.landetia.home.app.UidtApp;
import com.landetia.home.app.UidtApp_MembersInjector;
import com.landetia.home.base.activity.BaseActivity_MembersInjector;
import com.landetia.home.base.fragment.BaseDialogFragment_MembersInjector;
import com.landetia.home.base.fragment.BaseFragment_MembersInjector;
import com.landetia.home.base.mvp_common.CommonPresenter;
import com.landetia.home.base.mvp_common.CommonPresenter_Factory;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.db.DbHelper;
import com.landetia.home.core.db.DbHelperImpl_Factory;
import com.landetia.home.core.http.HttpHelper;
import com.landetia.home.core.http.HttpHelperImpl;
import com.landetia.home.core.http.HttpHelperImpl_Factory;
import com.landetia.home.core.http.api.LHNApis;
import com.landetia.home.core.http.api.UidtApis;
import com.landetia.home.core.http.api.UidtCztApis;
import com.landetia.home.core.http.api.UidtSDKApis;
import com.landetia.home.core.prefs.PreferenceHelper;
import com.landetia.home.core.prefs.PreferenceHelperImpl_Factory;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesAccountActivityInjector.AccountActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesAdActivityInjector.AdActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesAuthenticateActivityInjector.AuthenticateActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesAuthenticateResultActivityInjector.AuthenticateResultActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesAuthenticationActivityInjector.AuthenticationActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesBindBleKeyActivityInjector.BindBleKeyActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesBindBleKeyAuthActivityInjector.BindBleKeyAuthActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesBindLockActivityInjector.BindLockActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesBiometricSetActivityInjector.BiometricSetActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesCancellationActivityInjector.CancellationActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesCancellationNoticeActivityInjector.CancellationNoticeActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesCancellationPreActivityInjector.CancellationPreActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesCancellationRegulationActivityInjector.CancellationRegulationActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesCancellationSuccessActivityInjector.CancellationSuccessActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesFingerprintLoginActivityInjector.FingerprintLoginActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesHeadGuideActivityInjector.GuideActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesHeadSettingsActivityInjector.HeadSettingsActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyActivateActivityInjector.KeyActivateActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantAddActivityInjector.KeyAssistantAddActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantAddOneActivityInjector.KeyAssistantAddOneActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantDetailActivityInjector.KeyAssistantDetailActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantDetailOneActivityInjector.KeyAssistantDetailOneActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantListActivityInjector.KeyAssistantListActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantRoomsActivityInjector.KeyAssistantRoomsActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyAssistantRoomsExActivityInjector.KeyAssistantRoomsExActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyDetailActivityInjector.KeyDetailActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyHistoryActivityInjector.KeyHistoryActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyManagerActivityInjector.KeyManagerActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeyRecoverActivityInjector.KeyRecoverActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesKeySendActivityInjector.KeySendActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockInfoActivityInjector.LockInfoActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockManagerActivityInjector.LockManagerActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockMuteSetActivityInjector.LockMuteSetActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockPwdSetActivityInjector.LockPwdSetActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockPwdSetAddActivityInjector.LockPwdSetAddActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockRemarksSetActivityInjector.LockRemarksSetActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockRoomsActivityInjector.LockRoomsActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockRoomsSearchActivityInjector.LockRoomsSearchActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockSettingsActivityInjector.LockSettingsActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockTransferActivityInjector.LockTransferActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLockTransferVerifyActivityInjector.LockTransferVerifyActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesLoginActivityInjector.LoginActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesMainActivityInjector.MainActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesSearchActivityInjector.SearchActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesSettingsActivityInjector.SettingsActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesSplashActivityInjector.SplashActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllActivityModule_ContributesUpdateBleKeyActivityInjector.UpdateBleKeyActivitySubcomponent;
import com.landetia.home.di.module.AbstractAllDialogFragmentModule_ContributesLockSetFragmentInject.LockSetFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllDialogFragmentModule_ContributesUnlockFragmentInject.UnlockFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllFragmentModule_ContributesHomeFragmentInject.HomeFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllFragmentModule_ContributesKeyAssistantRoomsFragmentInject.KeyAssistantRoomsFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllFragmentModule_ContributesKeyListFragmentInject.KeyListFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllFragmentModule_ContributesMainFragmentInject.MainFragmentSubcomponent;
import com.landetia.home.di.module.AbstractAllFragmentModule_ContributesMyFragmentInject.MyFragmentSubcomponent;
import com.landetia.home.di.module.AppModule;
import com.landetia.home.di.module.AppModule_ProvideApplicationContextFactory;
import com.landetia.home.di.module.AppModule_ProvideDBHelperFactory;
import com.landetia.home.di.module.AppModule_ProvideDataManagerFactory;
import com.landetia.home.di.module.AppModule_ProvideHttpHelperFactory;
import com.landetia.home.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.landetia.home.di.module.HttpModule;
import com.landetia.home.di.module.HttpModule_LHNProvideClientFactory;
import com.landetia.home.di.module.HttpModule_ProvideClientFactory;
import com.landetia.home.di.module.HttpModule_ProvideCztClientFactory;
import com.landetia.home.di.module.HttpModule_ProvideLhnCztApisFactory;
import com.landetia.home.di.module.HttpModule_ProvideLhnRetrofitFactory;
import com.landetia.home.di.module.HttpModule_ProvideSDKClientFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtApisFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtCztApisFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtCztRetrofitFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtRetrofitFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtSDKApisFactory;
import com.landetia.home.di.module.HttpModule_ProvideUidtSDKRetrofitFactory;
import com.landetia.home.ui.authenticate.AuthenticateActivity;
import com.landetia.home.ui.authenticate.AuthenticateResultActivity;
import com.landetia.home.ui.authenticate.presenter.AuthenticatePresenter;
import com.landetia.home.ui.bind.BindBleKeyActivity;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.bind.BindLockActivity;
import com.landetia.home.ui.bind.UpdateBleKeyActivity;
import com.landetia.home.ui.bind.presenter.BindBleKeyPresenter;
import com.landetia.home.ui.bind.presenter.BindBleKeyPresenter_Factory;
import com.landetia.home.ui.bind.presenter.BindLockPresenter;
import com.landetia.home.ui.bind.presenter.BindLockPresenter_Factory;
import com.landetia.home.ui.bind.presenter.UpdateBleKeyPresenter;
import com.landetia.home.ui.bind.presenter.UpdateBleKeyPresenter_Factory;
import com.landetia.home.ui.closeAccount.CancellationActivity;
import com.landetia.home.ui.closeAccount.CancellationNoticeActivity;
import com.landetia.home.ui.closeAccount.CancellationPreActivity;
import com.landetia.home.ui.closeAccount.CancellationRegulationActivity;
import com.landetia.home.ui.closeAccount.CancellationSuccessActivity;
import com.landetia.home.ui.closeAccount.presenter.CancellationPrePresenter;
import com.landetia.home.ui.closeAccount.presenter.CancellationPresenter;
import com.landetia.home.ui.key.KeyActivateActivity;
import com.landetia.home.ui.key.KeyAssistantAddActivity;
import com.landetia.home.ui.key.KeyAssistantAddOneActivity;
import com.landetia.home.ui.key.KeyAssistantDetailActivity;
import com.landetia.home.ui.key.KeyAssistantDetailOneActivity;
import com.landetia.home.ui.key.KeyAssistantListActivity;
import com.landetia.home.ui.key.KeyAssistantRoomsActivity;
import com.landetia.home.ui.key.KeyAssistantRoomsExActivity;
import com.landetia.home.ui.key.KeyDetailActivity;
import com.landetia.home.ui.key.KeyHistoryActivity;
import com.landetia.home.ui.key.KeyManagerActivity;
import com.landetia.home.ui.key.KeyRecoverActivity;
import com.landetia.home.ui.key.KeySendActivity;
import com.landetia.home.ui.key.fragment.KeyAssistantRoomsFragment;
import com.landetia.home.ui.key.presenter.AssistantPresenter;
import com.landetia.home.ui.key.presenter.AssistantPresenter_Factory;
import com.landetia.home.ui.key.presenter.LockTransferPresenter;
import com.landetia.home.ui.lock.LockInfoActivity;
import com.landetia.home.ui.lock.LockManagerActivity;
import com.landetia.home.ui.lock.LockMuteSetActivity;
import com.landetia.home.ui.lock.LockPwdSetActivity;
import com.landetia.home.ui.lock.LockPwdSetAddActivity;
import com.landetia.home.ui.lock.LockRemarksSetActivity;
import com.landetia.home.ui.lock.LockRoomsActivity;
import com.landetia.home.ui.lock.LockRoomsSearchActivity;
import com.landetia.home.ui.lock.LockSettingsActivity;
import com.landetia.home.ui.lock.LockTransferActivity;
import com.landetia.home.ui.lock.LockTransferVerifyActivity;
import com.landetia.home.ui.lock.fragment.LockSetFragment;
import com.landetia.home.ui.lock.presenter.LockManagerPresenter;
import com.landetia.home.ui.lock.presenter.LockSetPresenter;
import com.landetia.home.ui.login.FingerprintLoginActivity;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.login.presenter.FingerprintLoginPresenter;
import com.landetia.home.ui.login.presenter.LoginPresenter;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.SearchActivity;
import com.landetia.home.ui.main.fragment.HomeFragment;
import com.landetia.home.ui.main.fragment.KeyListFragment;
import com.landetia.home.ui.main.fragment.MainFragment;
import com.landetia.home.ui.main.fragment.MyFragment;
import com.landetia.home.ui.main.fragment.UnlockFragment;
import com.landetia.home.ui.main.presenter.KeyPresenter;
import com.landetia.home.ui.main.presenter.KeyPresenter_Factory;
import com.landetia.home.ui.main.presenter.MainPresenter;
import com.landetia.home.ui.main.presenter.MainPresenter_Factory;
import com.landetia.home.ui.main.presenter.MyFgPresenter;
import com.landetia.home.ui.main.presenter.SearchPresenter;
import com.landetia.home.ui.main.presenter.SearchPresenter_Factory;
import com.landetia.home.ui.main.presenter.UnlockPresenter;
import com.landetia.home.ui.main.presenter.UnlockPresenter_Factory;
import com.landetia.home.ui.settings.AccountActivity;
import com.landetia.home.ui.settings.AuthenticationActivity;
import com.landetia.home.ui.settings.BiometricSetActivity;
import com.landetia.home.ui.settings.HeadSettingsActivity;
import com.landetia.home.ui.settings.SettingsActivity;
import com.landetia.home.ui.settings.presenter.HeadSettingsPresenter;
import com.landetia.home.ui.splash.AdActivity;
import com.landetia.home.ui.splash.GuideActivity;
import com.landetia.home.ui.splash.SplashActivity;
import com.landetia.home.ui.splash.presenter.SplashPresenter;
import com.landetia.home.ui.splash.presenter.SplashPresenter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The (Provider) casts in the map builder drop each specific factory type so that every entry fits
 * Provider<AndroidInjector.Factory<?>>. The rawtypes and unchecked suppressions cover those casts,
 * which erasure does not check at run time.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent implements AppComponent {
  // One provider per injectable screen class: 47 activities, then seven fragments. All 54 are
  // assigned in initialize before the constructor returns, and they are read only when
  // getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf builds the injector map.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<BindLockActivitySubcomponent.Factory> bindLockActivitySubcomponentFactoryProvider;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<AuthenticateActivitySubcomponent.Factory> authenticateActivitySubcomponentFactoryProvider;

  private Provider<AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;

  private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

  private Provider<LockSettingsActivitySubcomponent.Factory> lockSettingsActivitySubcomponentFactoryProvider;

  private Provider<LockTransferActivitySubcomponent.Factory> lockTransferActivitySubcomponentFactoryProvider;

  private Provider<LockTransferVerifyActivitySubcomponent.Factory> lockTransferVerifyActivitySubcomponentFactoryProvider;

  private Provider<LockRoomsActivitySubcomponent.Factory> lockRoomsActivitySubcomponentFactoryProvider;

  private Provider<LockRoomsSearchActivitySubcomponent.Factory> lockRoomsSearchActivitySubcomponentFactoryProvider;

  private Provider<LockRemarksSetActivitySubcomponent.Factory> lockRemarksSetActivitySubcomponentFactoryProvider;

  private Provider<LockInfoActivitySubcomponent.Factory> lockInfoActivitySubcomponentFactoryProvider;

  private Provider<LockMuteSetActivitySubcomponent.Factory> lockMuteSetActivitySubcomponentFactoryProvider;

  private Provider<LockPwdSetActivitySubcomponent.Factory> lockPwdSetActivitySubcomponentFactoryProvider;

  private Provider<LockPwdSetAddActivitySubcomponent.Factory> lockPwdSetAddActivitySubcomponentFactoryProvider;

  private Provider<LockManagerActivitySubcomponent.Factory> lockManagerActivitySubcomponentFactoryProvider;

  private Provider<BindBleKeyActivitySubcomponent.Factory> bindBleKeyActivitySubcomponentFactoryProvider;

  private Provider<UpdateBleKeyActivitySubcomponent.Factory> updateBleKeyActivitySubcomponentFactoryProvider;

  private Provider<BindBleKeyAuthActivitySubcomponent.Factory> bindBleKeyAuthActivitySubcomponentFactoryProvider;

  private Provider<CancellationNoticeActivitySubcomponent.Factory> cancellationNoticeActivitySubcomponentFactoryProvider;

  private Provider<CancellationActivitySubcomponent.Factory> cancellationActivitySubcomponentFactoryProvider;

  private Provider<CancellationPreActivitySubcomponent.Factory> cancellationPreActivitySubcomponentFactoryProvider;

  private Provider<CancellationRegulationActivitySubcomponent.Factory> cancellationRegulationActivitySubcomponentFactoryProvider;

  private Provider<CancellationSuccessActivitySubcomponent.Factory> cancellationSuccessActivitySubcomponentFactoryProvider;

  private Provider<AuthenticateResultActivitySubcomponent.Factory> authenticateResultActivitySubcomponentFactoryProvider;

  private Provider<HeadSettingsActivitySubcomponent.Factory> headSettingsActivitySubcomponentFactoryProvider;

  private Provider<GuideActivitySubcomponent.Factory> guideActivitySubcomponentFactoryProvider;

  private Provider<AdActivitySubcomponent.Factory> adActivitySubcomponentFactoryProvider;

  private Provider<BiometricSetActivitySubcomponent.Factory> biometricSetActivitySubcomponentFactoryProvider;

  private Provider<FingerprintLoginActivitySubcomponent.Factory> fingerprintLoginActivitySubcomponentFactoryProvider;

  private Provider<KeyManagerActivitySubcomponent.Factory> keyManagerActivitySubcomponentFactoryProvider;

  private Provider<KeyHistoryActivitySubcomponent.Factory> keyHistoryActivitySubcomponentFactoryProvider;

  private Provider<KeySendActivitySubcomponent.Factory> keySendActivitySubcomponentFactoryProvider;

  private Provider<KeyActivateActivitySubcomponent.Factory> keyActivateActivitySubcomponentFactoryProvider;

  private Provider<KeyDetailActivitySubcomponent.Factory> keyDetailActivitySubcomponentFactoryProvider;

  private Provider<KeyRecoverActivitySubcomponent.Factory> keyRecoverActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantListActivitySubcomponent.Factory> keyAssistantListActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantAddOneActivitySubcomponent.Factory> keyAssistantAddOneActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantAddActivitySubcomponent.Factory> keyAssistantAddActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantRoomsActivitySubcomponent.Factory> keyAssistantRoomsActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantRoomsExActivitySubcomponent.Factory> keyAssistantRoomsExActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantDetailActivitySubcomponent.Factory> keyAssistantDetailActivitySubcomponentFactoryProvider;

  private Provider<KeyAssistantDetailOneActivitySubcomponent.Factory> keyAssistantDetailOneActivitySubcomponentFactoryProvider;

  // The fragment factory providers. The first five serve fragments injected through BaseFragment;
  // the Unlock and LockSet providers below serve dialog fragments injected through
  // BaseDialogFragment.
  private Provider<MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  private Provider<KeyListFragmentSubcomponent.Factory> keyListFragmentSubcomponentFactoryProvider;

  private Provider<MyFragmentSubcomponent.Factory> myFragmentSubcomponentFactoryProvider;

  private Provider<KeyAssistantRoomsFragmentSubcomponent.Factory> keyAssistantRoomsFragmentSubcomponentFactoryProvider;

  private Provider<UnlockFragmentSubcomponent.Factory> unlockFragmentSubcomponentFactoryProvider;

  private Provider<LockSetFragmentSubcomponent.Factory> lockSetFragmentSubcomponentFactoryProvider;

  // Wrapped by DoubleCheck in initialize, so getContext returns the same UidtApp object on every
  // call for the life of this component.
  private Provider<UidtApp> provideApplicationContextProvider;

  // Each of the four API providers tops its own chain of client, then Retrofit, then API
  // interface. All are DoubleCheck-wrapped, so each interface is created once and that one object
  // is what HttpHelperImpl receives.
  private Provider<UidtApis> provideUidtApisProvider;

  private Provider<UidtCztApis> provideUidtCztApisProvider;

  private Provider<LHNApis> provideLhnCztApisProvider;

  private Provider<UidtSDKApis> provideUidtSDKApisProvider;

  // The client and Retrofit fields are assigned inside the nested expressions in initialize. Only
  // the API providers that wrap them read them afterwards.
  private Provider<OkHttpClient> LHNProvideClientProvider;

  private Provider<Retrofit> provideLhnRetrofitProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideUidtRetrofitProvider;

  private Provider<OkHttpClient> provideCztClientProvider;

  private Provider<Retrofit> provideUidtCztRetrofitProvider;

  private Provider<OkHttpClient> provideSDKClientProvider;

  private Provider<Retrofit> provideUidtSDKRetrofitProvider;

  // Holds an unscoped factory that does not cache. It is read only by provideHttpHelperProvider,
  // whose DoubleCheck wrapper calls through to it once, so a single HttpHelperImpl is built per
  // component.
  private Provider<HttpHelperImpl> httpHelperImplProvider;

  // Scoped HttpHelper produced by AppModule from the HttpHelperImpl provider. It is one of the
  // three inputs of the DataManager.
  private Provider<HttpHelper> provideHttpHelperProvider;

  // Scoped DbHelper. Its DbHelperImpl factory is created inline in initialize and is not kept in a
  // field.
  private Provider<DbHelper> provideDBHelperProvider;

  // Scoped PreferenceHelper, built the same way as the DbHelper from a factory that has no inputs.
  private Provider<PreferenceHelper> providePreferencesHelperProvider;

  // The one DataManager of this component. Every presenter getter in the nested subcomponents
  // calls get() on this provider, so all presenters share this instance and, through it, the three
  // helpers.
  private Provider<DataManager> provideDataManagerProvider;

  // Private, so a component can only come from Builder.build, which has already checked the
  // modules or supplied the default HttpModule.
  private DaggerAppComponent(AppModule appModuleParam, HttpModule httpModuleParam) {

    // Fills every provider field before the component is handed out, so no getter and no
    // subcomponent can run against an unassigned field.
    initialize(appModuleParam, httpModuleParam);
  }

  // Entry point: callers chain appModule(...) and, optionally, httpModule(...) before build().
  public static Builder builder() {
    return new Builder();
  }

  // Builds a fresh 54-entry map on each call, keyed by screen class: 47 activities, then five
  // fragments, then the two dialog fragments. The values are providers, not factories, so a
  // factory object is only created when a lookup calls get(). The size passed to newMapBuilder
  // equals the 54 put calls. Adding a screen therefore needs a provider field, its assignment in
  // initialize and a put here.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(54).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(BindLockActivity.class, (Provider) bindLockActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider).put(AuthenticateActivity.class, (Provider) authenticateActivitySubcomponentFactoryProvider).put(AuthenticationActivity.class, (Provider) authenticationActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(LockSettingsActivity.class, (Provider) lockSettingsActivitySubcomponentFactoryProvider).put(LockTransferActivity.class, (Provider) lockTransferActivitySubcomponentFactoryProvider).put(LockTransferVerifyActivity.class, (Provider) lockTransferVerifyActivitySubcomponentFactoryProvider).put(LockRoomsActivity.class, (Provider) lockRoomsActivitySubcomponentFactoryProvider).put(LockRoomsSearchActivity.class, (Provider) lockRoomsSearchActivitySubcomponentFactoryProvider).put(LockRemarksSetActivity.class, (Provider) lockRemarksSetActivitySubcomponentFactoryProvider).put(LockInfoActivity.class, (Provider) lockInfoActivitySubcomponentFactoryProvider).put(LockMuteSetActivity.class, (Provider) lockMuteSetActivitySubcomponentFactoryProvider).put(LockPwdSetActivity.class, (Provider) lockPwdSetActivitySubcomponentFactoryProvider).put(LockPwdSetAddActivity.class, (Provider) lockPwdSetAddActivitySubcomponentFactoryProvider).put(LockManagerActivity.class, (Provider) lockManagerActivitySubcomponentFactoryProvider).put(BindBleKeyActivity.class, (Provider) bindBleKeyActivitySubcomponentFactoryProvider).put(UpdateBleKeyActivity.class, (Provider) updateBleKeyActivitySubcomponentFactoryProvider).put(BindBleKeyAuthActivity.class, (Provider) bindBleKeyAuthActivitySubcomponentFactoryProvider).put(CancellationNoticeActivity.class, (Provider) cancellationNoticeActivitySubcomponentFactoryProvider).put(CancellationActivity.class, (Provider) cancellationActivitySubcomponentFactoryProvider).put(CancellationPreActivity.class, (Provider) cancellationPreActivitySubcomponentFactoryProvider).put(CancellationRegulationActivity.class, (Provider) cancellationRegulationActivitySubcomponentFactoryProvider).put(CancellationSuccessActivity.class, (Provider) cancellationSuccessActivitySubcomponentFactoryProvider).put(AuthenticateResultActivity.class, (Provider) authenticateResultActivitySubcomponentFactoryProvider).put(HeadSettingsActivity.class, (Provider) headSettingsActivitySubcomponentFactoryProvider).put(GuideActivity.class, (Provider) guideActivitySubcomponentFactoryProvider).put(AdActivity.class, (Provider) adActivitySubcomponentFactoryProvider).put(BiometricSetActivity.class, (Provider) biometricSetActivitySubcomponentFactoryProvider).put(FingerprintLoginActivity.class, (Provider) fingerprintLoginActivitySubcomponentFactoryProvider).put(KeyManagerActivity.class, (Provider) keyManagerActivitySubcomponentFactoryProvider).put(KeyHistoryActivity.class, (Provider) keyHistoryActivitySubcomponentFactoryProvider).put(KeySendActivity.class, (Provider) keySendActivitySubcomponentFactoryProvider).put(KeyActivateActivity.class, (Provider) keyActivateActivitySubcomponentFactoryProvider).put(KeyDetailActivity.class, (Provider) keyDetailActivitySubcomponentFactoryProvider).put(KeyRecoverActivity.class, (Provider) keyRecoverActivitySubcomponentFactoryProvider).put(KeyAssistantListActivity.class, (Provider) keyAssistantListActivitySubcomponentFactoryProvider).put(KeyAssistantAddOneActivity.class, (Provider) keyAssistantAddOneActivitySubcomponentFactoryProvider).put(KeyAssistantAddActivity.class, (Provider) keyAssistantAddActivitySubcomponentFactoryProvider).put(KeyAssistantRoomsActivity.class, (Provider) keyAssistantRoomsActivitySubcomponentFactoryProvider).put(KeyAssistantRoomsExActivity.class, (Provider) keyAssistantRoomsExActivitySubcomponentFactoryProvider).put(KeyAssistantDetailActivity.class, (Provider) keyAssistantDetailActivitySubcomponentFactoryProvider).put(KeyAssistantDetailOneActivity.class, (Provider) keyAssistantDetailOneActivitySubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(KeyListFragment.class, (Provider) keyListFragmentSubcomponentFactoryProvider).put(MyFragment.class, (Provider) myFragmentSubcomponentFactoryProvider).put(KeyAssistantRoomsFragment.class, (Provider) keyAssistantRoomsFragmentSubcomponentFactoryProvider).put(UnlockFragment.class, (Provider) unlockFragmentSubcomponentFactoryProvider).put(LockSetFragment.class, (Provider) lockSetFragmentSubcomponentFactoryProvider).build();
  }

  // Wraps the class map in a new DispatchingAndroidInjector and passes an empty string-keyed map,
  // so lookups go by class only. An object whose class has no entry has no factory to dispatch to.
  // Each call builds a new injector and a new map.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Order matters here because each scoped provider is built from providers assigned before it.
  // The four API chains must exist before HttpHelperImpl_Factory reads them, and the three helpers
  // before the DataManager factory. A line moved above its inputs would pass a still-null Provider
  // field into a factory.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final HttpModule httpModuleParam) {
    // Each anonymous provider returns a new factory on every get() and caches nothing. Every
    // lookup in the dispatcher's map therefore gets a newly built factory, which then creates a
    // new subcomponent.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }};
    // SplashActivity's entry. Like the others, it reads no outer state until a subcomponent built
    // from it asks for the DataManager.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }};
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }};
    this.bindLockActivitySubcomponentFactoryProvider = new Provider<BindLockActivitySubcomponent.Factory>() {
      @Override
      public BindLockActivitySubcomponent.Factory get() {
        return new BindLockActivitySubcomponentFactory();
      }};
    this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
      @Override
      public SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }};
    this.accountActivitySubcomponentFactoryProvider = new Provider<AccountActivitySubcomponent.Factory>() {
      @Override
      public AccountActivitySubcomponent.Factory get() {
        return new AccountActivitySubcomponentFactory();
      }};
    this.authenticateActivitySubcomponentFactoryProvider = new Provider<AuthenticateActivitySubcomponent.Factory>() {
      @Override
      public AuthenticateActivitySubcomponent.Factory get() {
        return new AuthenticateActivitySubcomponentFactory();
      }};
    this.authenticationActivitySubcomponentFactoryProvider = new Provider<AuthenticationActivitySubcomponent.Factory>() {
      @Override
      public AuthenticationActivitySubcomponent.Factory get() {
        return new AuthenticationActivitySubcomponentFactory();
      }};
    this.searchActivitySubcomponentFactoryProvider = new Provider<SearchActivitySubcomponent.Factory>() {
      @Override
      public SearchActivitySubcomponent.Factory get() {
        return new SearchActivitySubcomponentFactory();
      }};
    this.lockSettingsActivitySubcomponentFactoryProvider = new Provider<LockSettingsActivitySubcomponent.Factory>() {
      @Override
      public LockSettingsActivitySubcomponent.Factory get() {
        return new LockSettingsActivitySubcomponentFactory();
      }};
    // LockTransferActivity's factory provider. The subcomponent it leads to gives a
    // CommonPresenter, not LockTransferPresenter.
    this.lockTransferActivitySubcomponentFactoryProvider = new Provider<LockTransferActivitySubcomponent.Factory>() {
      @Override
      public LockTransferActivitySubcomponent.Factory get() {
        return new LockTransferActivitySubcomponentFactory();
      }};
    this.lockTransferVerifyActivitySubcomponentFactoryProvider = new Provider<LockTransferVerifyActivitySubcomponent.Factory>() {
      @Override
      public LockTransferVerifyActivitySubcomponent.Factory get() {
        return new LockTransferVerifyActivitySubcomponentFactory();
      }};
    this.lockRoomsActivitySubcomponentFactoryProvider = new Provider<LockRoomsActivitySubcomponent.Factory>() {
      @Override
      public LockRoomsActivitySubcomponent.Factory get() {
        return new LockRoomsActivitySubcomponentFactory();
      }};
    this.lockRoomsSearchActivitySubcomponentFactoryProvider = new Provider<LockRoomsSearchActivitySubcomponent.Factory>() {
      @Override
      public LockRoomsSearchActivitySubcomponent.Factory get() {
        return new LockRoomsSearchActivitySubcomponentFactory();
      }};
    this.lockRemarksSetActivitySubcomponentFactoryProvider = new Provider<LockRemarksSetActivitySubcomponent.Factory>() {
      @Override
      public LockRemarksSetActivitySubcomponent.Factory get() {
        return new LockRemarksSetActivitySubcomponentFactory();
      }};
    this.lockInfoActivitySubcomponentFactoryProvider = new Provider<LockInfoActivitySubcomponent.Factory>() {
      @Override
      public LockInfoActivitySubcomponent.Factory get() {
        return new LockInfoActivitySubcomponentFactory();
      }};
    this.lockMuteSetActivitySubcomponentFactoryProvider = new Provider<LockMuteSetActivitySubcomponent.Factory>() {
      @Override
      public LockMuteSetActivitySubcomponent.Factory get() {
        return new LockMuteSetActivitySubcomponentFactory();
      }};
    this.lockPwdSetActivitySubcomponentFactoryProvider = new Provider<LockPwdSetActivitySubcomponent.Factory>() {
      @Override
      public LockPwdSetActivitySubcomponent.Factory get() {
        return new LockPwdSetActivitySubcomponentFactory();
      }};
    this.lockPwdSetAddActivitySubcomponentFactoryProvider = new Provider<LockPwdSetAddActivitySubcomponent.Factory>() {
      @Override
      public LockPwdSetAddActivitySubcomponent.Factory get() {
        return new LockPwdSetAddActivitySubcomponentFactory();
      }};
    this.lockManagerActivitySubcomponentFactoryProvider = new Provider<LockManagerActivitySubcomponent.Factory>() {
      @Override
      public LockManagerActivitySubcomponent.Factory get() {
        return new LockManagerActivitySubcomponentFactory();
      }};
    this.bindBleKeyActivitySubcomponentFactoryProvider = new Provider<BindBleKeyActivitySubcomponent.Factory>() {
      @Override
      public BindBleKeyActivitySubcomponent.Factory get() {
        return new BindBleKeyActivitySubcomponentFactory();
      }};
    this.updateBleKeyActivitySubcomponentFactoryProvider = new Provider<UpdateBleKeyActivitySubcomponent.Factory>() {
      @Override
      public UpdateBleKeyActivitySubcomponent.Factory get() {
        return new UpdateBleKeyActivitySubcomponentFactory();
      }};
    this.bindBleKeyAuthActivitySubcomponentFactoryProvider = new Provider<BindBleKeyAuthActivitySubcomponent.Factory>() {
      @Override
      public BindBleKeyAuthActivitySubcomponent.Factory get() {
        return new BindBleKeyAuthActivitySubcomponentFactory();
      }};
    this.cancellationNoticeActivitySubcomponentFactoryProvider = new Provider<CancellationNoticeActivitySubcomponent.Factory>() {
      @Override
      public CancellationNoticeActivitySubcomponent.Factory get() {
        return new CancellationNoticeActivitySubcomponentFactory();
      }};
    this.cancellationActivitySubcomponentFactoryProvider = new Provider<CancellationActivitySubcomponent.Factory>() {
      @Override
      public CancellationActivitySubcomponent.Factory get() {
        return new CancellationActivitySubcomponentFactory();
      }};
    this.cancellationPreActivitySubcomponentFactoryProvider = new Provider<CancellationPreActivitySubcomponent.Factory>() {
      @Override
      public CancellationPreActivitySubcomponent.Factory get() {
        return new CancellationPreActivitySubcomponentFactory();
      }};
    // CancellationRegulationActivity's factory provider. The subcomponent it produces has an
    // inject method that sets nothing on the activity.
    this.cancellationRegulationActivitySubcomponentFactoryProvider = new Provider<CancellationRegulationActivitySubcomponent.Factory>() {
      @Override
      public CancellationRegulationActivitySubcomponent.Factory get() {
        return new CancellationRegulationActivitySubcomponentFactory();
      }};
    this.cancellationSuccessActivitySubcomponentFactoryProvider = new Provider<CancellationSuccessActivitySubcomponent.Factory>() {
      @Override
      public CancellationSuccessActivitySubcomponent.Factory get() {
        return new CancellationSuccessActivitySubcomponentFactory();
      }};
    this.authenticateResultActivitySubcomponentFactoryProvider = new Provider<AuthenticateResultActivitySubcomponent.Factory>() {
      @Override
      public AuthenticateResultActivitySubcomponent.Factory get() {
        return new AuthenticateResultActivitySubcomponentFactory();
      }};
    this.headSettingsActivitySubcomponentFactoryProvider = new Provider<HeadSettingsActivitySubcomponent.Factory>() {
      @Override
      public HeadSettingsActivitySubcomponent.Factory get() {
        return new HeadSettingsActivitySubcomponentFactory();
      }};
    this.guideActivitySubcomponentFactoryProvider = new Provider<GuideActivitySubcomponent.Factory>() {
      @Override
      public GuideActivitySubcomponent.Factory get() {
        return new GuideActivitySubcomponentFactory();
      }};
    this.adActivitySubcomponentFactoryProvider = new Provider<AdActivitySubcomponent.Factory>() {
      @Override
      public AdActivitySubcomponent.Factory get() {
        return new AdActivitySubcomponentFactory();
      }};
    this.biometricSetActivitySubcomponentFactoryProvider = new Provider<BiometricSetActivitySubcomponent.Factory>() {
      @Override
      public BiometricSetActivitySubcomponent.Factory get() {
        return new BiometricSetActivitySubcomponentFactory();
      }};
    this.fingerprintLoginActivitySubcomponentFactoryProvider = new Provider<FingerprintLoginActivitySubcomponent.Factory>() {
      @Override
      public FingerprintLoginActivitySubcomponent.Factory get() {
        return new FingerprintLoginActivitySubcomponentFactory();
      }};
    // First of the six key-screen providers whose subcomponents use the KeyPresenter from
    // ui.key.presenter rather than the imported one.
    this.keyManagerActivitySubcomponentFactoryProvider = new Provider<KeyManagerActivitySubcomponent.Factory>() {
      @Override
      public KeyManagerActivitySubcomponent.Factory get() {
        return new KeyManagerActivitySubcomponentFactory();
      }};
    this.keyHistoryActivitySubcomponentFactoryProvider = new Provider<KeyHistoryActivitySubcomponent.Factory>() {
      @Override
      public KeyHistoryActivitySubcomponent.Factory get() {
        return new KeyHistoryActivitySubcomponentFactory();
      }};
    this.keySendActivitySubcomponentFactoryProvider = new Provider<KeySendActivitySubcomponent.Factory>() {
      @Override
      public KeySendActivitySubcomponent.Factory get() {
        return new KeySendActivitySubcomponentFactory();
      }};
    this.keyActivateActivitySubcomponentFactoryProvider = new Provider<KeyActivateActivitySubcomponent.Factory>() {
      @Override
      public KeyActivateActivitySubcomponent.Factory get() {
        return new KeyActivateActivitySubcomponentFactory();
      }};
    this.keyDetailActivitySubcomponentFactoryProvider = new Provider<KeyDetailActivitySubcomponent.Factory>() {
      @Override
      public KeyDetailActivitySubcomponent.Factory get() {
        return new KeyDetailActivitySubcomponentFactory();
      }};
    this.keyRecoverActivitySubcomponentFactoryProvider = new Provider<KeyRecoverActivitySubcomponent.Factory>() {
      @Override
      public KeyRecoverActivitySubcomponent.Factory get() {
        return new KeyRecoverActivitySubcomponentFactory();
      }};
    this.keyAssistantListActivitySubcomponentFactoryProvider = new Provider<KeyAssistantListActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantListActivitySubcomponent.Factory get() {
        return new KeyAssistantListActivitySubcomponentFactory();
      }};
    this.keyAssistantAddOneActivitySubcomponentFactoryProvider = new Provider<KeyAssistantAddOneActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantAddOneActivitySubcomponent.Factory get() {
        return new KeyAssistantAddOneActivitySubcomponentFactory();
      }};
    this.keyAssistantAddActivitySubcomponentFactoryProvider = new Provider<KeyAssistantAddActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantAddActivitySubcomponent.Factory get() {
        return new KeyAssistantAddActivitySubcomponentFactory();
      }};
    this.keyAssistantRoomsActivitySubcomponentFactoryProvider = new Provider<KeyAssistantRoomsActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantRoomsActivitySubcomponent.Factory get() {
        return new KeyAssistantRoomsActivitySubcomponentFactory();
      }};
    this.keyAssistantRoomsExActivitySubcomponentFactoryProvider = new Provider<KeyAssistantRoomsExActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantRoomsExActivitySubcomponent.Factory get() {
        return new KeyAssistantRoomsExActivitySubcomponentFactory();
      }};
    this.keyAssistantDetailActivitySubcomponentFactoryProvider = new Provider<KeyAssistantDetailActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantDetailActivitySubcomponent.Factory get() {
        return new KeyAssistantDetailActivitySubcomponentFactory();
      }};
    this.keyAssistantDetailOneActivitySubcomponentFactoryProvider = new Provider<KeyAssistantDetailOneActivitySubcomponent.Factory>() {
      @Override
      public KeyAssistantDetailOneActivitySubcomponent.Factory get() {
        return new KeyAssistantDetailOneActivitySubcomponentFactory();
      }};
    // From here on the providers serve fragments. The last two, Unlock and LockSet, feed
    // subcomponents that inject through BaseDialogFragment.
    this.mainFragmentSubcomponentFactoryProvider = new Provider<MainFragmentSubcomponent.Factory>() {
      @Override
      public MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory();
      }};
    this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentSubcomponent.Factory>() {
      @Override
      public HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }};
    this.keyListFragmentSubcomponentFactoryProvider = new Provider<KeyListFragmentSubcomponent.Factory>() {
      @Override
      public KeyListFragmentSubcomponent.Factory get() {
        return new KeyListFragmentSubcomponentFactory();
      }};
    this.myFragmentSubcomponentFactoryProvider = new Provider<MyFragmentSubcomponent.Factory>() {
      @Override
      public MyFragmentSubcomponent.Factory get() {
        return new MyFragmentSubcomponentFactory();
      }};
    this.keyAssistantRoomsFragmentSubcomponentFactoryProvider = new Provider<KeyAssistantRoomsFragmentSubcomponent.Factory>() {
      @Override
      public KeyAssistantRoomsFragmentSubcomponent.Factory get() {
        return new KeyAssistantRoomsFragmentSubcomponentFactory();
      }};
    this.unlockFragmentSubcomponentFactoryProvider = new Provider<UnlockFragmentSubcomponent.Factory>() {
      @Override
      public UnlockFragmentSubcomponent.Factory get() {
        return new UnlockFragmentSubcomponentFactory();
      }};
    this.lockSetFragmentSubcomponentFactoryProvider = new Provider<LockSetFragmentSubcomponent.Factory>() {
      @Override
      public LockSetFragmentSubcomponent.Factory get() {
        return new LockSetFragmentSubcomponentFactory();
      }};
    // DoubleCheck turns the module factory into a once-only provider: the first get() calls into
    // AppModule, and later calls return the stored UidtApp.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    // The nested assignments build the LHN chain from the inside out: first the OkHttpClient
    // provider, then the Retrofit provider that takes it, then the LHNApis provider over that
    // Retrofit. Each level is DoubleCheck-wrapped, so there is one client, one Retrofit and one
    // API object per component.
    this.provideLhnCztApisProvider = DoubleCheck.provider(HttpModule_ProvideLhnCztApisFactory.create(httpModuleParam, provideLhnRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideLhnRetrofitFactory.create(httpModuleParam, LHNProvideClientProvider = DoubleCheck.provider(HttpModule_LHNProvideClientFactory.create(httpModuleParam))))));
    // Same inside-out pattern for the Uidt chain, using the client from provideClient. This chain
    // is separate from the LHN chain, so the two API interfaces never share an OkHttpClient or a
    // Retrofit instance.
    this.provideUidtApisProvider = DoubleCheck.provider(HttpModule_ProvideUidtApisFactory.create(httpModuleParam, provideUidtRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideUidtRetrofitFactory.create(httpModuleParam, provideClientProvider = DoubleCheck.provider(HttpModule_ProvideClientFactory.create(httpModuleParam))))));
    // The Czt chain has its own client from provideCztClient, again with three scoped levels.
    this.provideUidtCztApisProvider = DoubleCheck.provider(HttpModule_ProvideUidtCztApisFactory.create(httpModuleParam, provideUidtCztRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideUidtCztRetrofitFactory.create(httpModuleParam, provideCztClientProvider = DoubleCheck.provider(HttpModule_ProvideCztClientFactory.create(httpModuleParam))))));
    // The SDK chain completes the four inputs HttpHelperImpl needs. It must be assigned before the
    // next statement reads provideUidtSDKApisProvider.
    this.provideUidtSDKApisProvider = DoubleCheck.provider(HttpModule_ProvideUidtSDKApisFactory.create(httpModuleParam, provideUidtSDKRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideUidtSDKRetrofitFactory.create(httpModuleParam, provideSDKClientProvider = DoubleCheck.provider(HttpModule_ProvideSDKClientFactory.create(httpModuleParam))))));
    // HttpHelperImpl_Factory takes the four API providers in the order LHN, Uidt, Czt, SDK. The
    // factory is unscoped, but the HttpHelper built from it through AppModule is
    // DoubleCheck-scoped, so one HttpHelperImpl is built, on the first get().
    this.provideHttpHelperProvider = DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(appModuleParam, httpHelperImplProvider = HttpHelperImpl_Factory.create(provideLhnCztApisProvider, provideUidtApisProvider, provideUidtCztApisProvider, provideUidtSDKApisProvider)));
    // DbHelperImpl_Factory.create() takes no inputs. The DoubleCheck wrapper makes the DbHelper a
    // per-component singleton, created only when first requested.
    this.provideDBHelperProvider = DoubleCheck.provider(AppModule_ProvideDBHelperFactory.create(appModuleParam, DbHelperImpl_Factory.create()));
    // Same for preferences: PreferenceHelperImpl needs no inputs here, and it is created once, on
    // first request.
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(appModuleParam, PreferenceHelperImpl_Factory.create()));
    // Assigned last because it reads all three helper providers. The DataManager is created on the
    // first get(), whether that comes from getDataManager or from a presenter getter during
    // injection.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(appModuleParam, provideHttpHelperProvider, provideDBHelperProvider, providePreferencesHelperProvider));
  }

  // Gives the application a dispatcher over the class map, through which activity and fragment
  // classes in that map reach their subcomponents.
  @Override
  public void inject(UidtApp app) {
    injectUidtApp(app);
  }

  // Returns the scoped UidtApp supplied by AppModule. Repeated calls give the same object.
  @Override
  public UidtApp getContext() {
    return provideApplicationContextProvider.get();
  }

  // Lets code outside injection reach the same DataManager that every presenter receives.
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  // Builds a new dispatcher, with its own fresh map, and stores it through
  // UidtApp_MembersInjector. Calling inject a second time replaces it with another dispatcher over
  // the same providers.
  private UidtApp injectUidtApp(UidtApp instance) {
    UidtApp_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects modules before construction. AppModule must be supplied; HttpModule may be left out.
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called, and build() rejects a null value.
     */
    private AppModule appModule;

    /**
     * Null here means build() creates a default HttpModule.
     */
    private HttpModule httpModule;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if appModule was never set, while a
     * missing httpModule is replaced by new HttpModule(). For example,
     * builder().appModule(m).build() yields a component over m and a fresh HttpModule. Each
     * build() makes a separate component with its own singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(appModule, httpModule);
    }

    /**
     * checkNotNull throws NullPointerException on null, so an explicit null never reaches build().
     * A second call replaces the module set by the first.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional, but passing null throws NullPointerException instead of falling back to the
     * default that build() would create.
     */
    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }

  // Factory for MainActivity injection. As a non-static inner class it can reach the outer
  // component's DataManager provider. create rejects a null activity with NullPointerException
  // before any subcomponent is built.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  // The constructor ignores the activity it is given. All the work happens in inject, which
  // receives the instance again.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity instance) {


    }

    /**
     * Builds a new MainPresenter on each call, around the component-wide DataManager.
     * MainPresenter is used by no other subcomponent here.
     */
    private MainPresenter getMainPresenter() {
      return MainPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * Sets the fragment dispatcher first, then the presenter. The dispatcher comes from a fresh
     * call, so each activity gets its own injector over the full 54-entry map, fragment entries
     * included.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  // create checks the SplashActivity for null, then returns a subcomponent that holds no state.
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity instance) {


    }

    /**
     * SplashPresenter_Factory.newInstance passes the shared DataManager to a new presenter.
     * Nothing is kept between injections.
     */
    private SplashPresenter getSplashPresenter() {
      return SplashPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * The same two steps as the other activities: a dispatcher, then a SplashPresenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  // Null check, then a new stateless subcomponent for the LoginActivity.
  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity instance) {


    }

    /**
     * Calls the LoginPresenter constructor directly instead of going through a _Factory. The
     * result is the same as the factory route: a new presenter over the shared DataManager.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Login gets the dispatcher and then its own LoginPresenter. A second injection of the same
     * activity would replace both with new objects.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  // Factory for BindLockActivity. A null activity fails the checkNotNull.
  private final class BindLockActivitySubcomponentFactory implements BindLockActivitySubcomponent.Factory {
    @Override
    public BindLockActivitySubcomponent create(BindLockActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BindLockActivitySubcomponentImpl(instance);
    }
  }

  private final class BindLockActivitySubcomponentImpl implements BindLockActivitySubcomponent {
    private BindLockActivitySubcomponentImpl(BindLockActivity instance) {


    }

    /**
     * BindLockPresenter is given only by this subcomponent, and a new one is made per injection.
     */
    private BindLockPresenter getBindLockPresenter() {
      return BindLockPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(BindLockActivity instance) {
      injectBindLockActivity(instance);
    }

    /**
     * Dispatcher first, then BindLockPresenter, matching every other activity here.
     */
    private BindLockActivity injectBindLockActivity(BindLockActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getBindLockPresenter());
      return instance;
    }
  }

  // Factory for SettingsActivity, checked for null like the others.
  private final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(instance);
    }
  }

  // First of fourteen subcomponents that give their screen a CommonPresenter. Each call creates
  // its own instance, so no presenter object is shared between screens; what they share is the
  // single DataManager.
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity instance) {


    }

    /**
     * Every getCommonPresenter in this file has this same body, one copy per subcomponent.
     */
    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    /**
     * Injects SettingsActivity with a dispatcher and a fresh CommonPresenter.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for AccountActivity. Null input throws before construction.
  private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    @Override
    public AccountActivitySubcomponent create(AccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountActivitySubcomponentImpl(instance);
    }
  }

  // Also uses CommonPresenter, and each AccountActivity injection gets a separate instance.
  private final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
    private AccountActivitySubcomponentImpl(AccountActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(AccountActivity instance) {
      injectAccountActivity(instance);
    }

    /**
     * Same order as elsewhere: dispatcher, then presenter.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for AuthenticateActivity, with the same null check.
  private final class AuthenticateActivitySubcomponentFactory implements AuthenticateActivitySubcomponent.Factory {
    @Override
    public AuthenticateActivitySubcomponent create(AuthenticateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticateActivitySubcomponentImpl(instance);
    }
  }

  // AuthenticatePresenter also goes to BindBleKeyAuthActivity and AuthenticateResultActivity, each
  // time as its own new instance.
  private final class AuthenticateActivitySubcomponentImpl implements AuthenticateActivitySubcomponent {
    private AuthenticateActivitySubcomponentImpl(AuthenticateActivity instance) {


    }

    /**
     * Built by direct constructor call around the shared DataManager.
     */
    private AuthenticatePresenter getAuthenticatePresenter() {
      return new AuthenticatePresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(AuthenticateActivity instance) {
      injectAuthenticateActivity(instance);
    }

    private AuthenticateActivity injectAuthenticateActivity(AuthenticateActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAuthenticatePresenter());
      return instance;
    }
  }

  // Factory for AuthenticationActivity.
  private final class AuthenticationActivitySubcomponentFactory implements AuthenticationActivitySubcomponent.Factory {
    @Override
    public AuthenticationActivitySubcomponent create(AuthenticationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationActivitySubcomponentImpl(instance);
    }
  }

  // Despite its name being close to AuthenticateActivity's, this screen gets a CommonPresenter,
  // not an AuthenticatePresenter.
  private final class AuthenticationActivitySubcomponentImpl implements AuthenticationActivitySubcomponent {
    private AuthenticationActivitySubcomponentImpl(AuthenticationActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(AuthenticationActivity instance) {
      injectAuthenticationActivity(instance);
    }

    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for SearchActivity.
  private final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
    @Override
    public SearchActivitySubcomponent create(SearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SearchActivitySubcomponentImpl(instance);
    }
  }

  // SearchPresenter is also the presenter type of LockRoomsSearchActivity. The two screens still
  // receive different instances.
  private final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity instance) {


    }

    /**
     * Goes through SearchPresenter_Factory.newInstance with the shared DataManager.
     */
    private SearchPresenter getSearchPresenter() {
      return SearchPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(SearchActivity instance) {
      injectSearchActivity(instance);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
      return instance;
    }
  }

  // Factory for LockSettingsActivity.
  private final class LockSettingsActivitySubcomponentFactory implements LockSettingsActivitySubcomponent.Factory {
    @Override
    public LockSettingsActivitySubcomponent create(LockSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockSettingsActivitySubcomponentImpl(instance);
    }
  }

  // LockSettingsActivity receives a LockManagerPresenter, the same presenter type
  // LockPwdSetActivity gets. LockManagerActivity itself gets the KeyPresenter from
  // ui.main.presenter instead.
  private final class LockSettingsActivitySubcomponentImpl implements LockSettingsActivitySubcomponent {
    private LockSettingsActivitySubcomponentImpl(LockSettingsActivity instance) {


    }

    /**
     * A new LockManagerPresenter per injection, made by its constructor.
     */
    private LockManagerPresenter getLockManagerPresenter() {
      return new LockManagerPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockSettingsActivity instance) {
      injectLockSettingsActivity(instance);
    }

    private LockSettingsActivity injectLockSettingsActivity(LockSettingsActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLockManagerPresenter());
      return instance;
    }
  }

  // Factory for LockTransferActivity.
  private final class LockTransferActivitySubcomponentFactory implements LockTransferActivitySubcomponent.Factory {
    @Override
    public LockTransferActivitySubcomponent create(LockTransferActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockTransferActivitySubcomponentImpl(instance);
    }
  }

  // LockTransferActivity gets a CommonPresenter. LockTransferPresenter goes to
  // LockTransferVerifyActivity and LockRoomsActivity instead.
  private final class LockTransferActivitySubcomponentImpl implements LockTransferActivitySubcomponent {
    private LockTransferActivitySubcomponentImpl(LockTransferActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockTransferActivity instance) {
      injectLockTransferActivity(instance);
    }

    private LockTransferActivity injectLockTransferActivity(LockTransferActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for LockTransferVerifyActivity, checked for null.
  private final class LockTransferVerifyActivitySubcomponentFactory implements LockTransferVerifyActivitySubcomponent.Factory {
    @Override
    public LockTransferVerifyActivitySubcomponent create(LockTransferVerifyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockTransferVerifyActivitySubcomponentImpl(instance);
    }
  }

  // One of the two screens that use LockTransferPresenter; LockRoomsActivity is the other.
  private final class LockTransferVerifyActivitySubcomponentImpl implements LockTransferVerifyActivitySubcomponent {
    private LockTransferVerifyActivitySubcomponentImpl(LockTransferVerifyActivity instance) {


    }

    /**
     * A new LockTransferPresenter per injection, made by its constructor over the shared
     * DataManager.
     */
    private LockTransferPresenter getLockTransferPresenter() {
      return new LockTransferPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockTransferVerifyActivity instance) {
      injectLockTransferVerifyActivity(instance);
    }

    private LockTransferVerifyActivity injectLockTransferVerifyActivity(LockTransferVerifyActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLockTransferPresenter());
      return instance;
    }
  }

  // Factory for LockRoomsActivity.
  private final class LockRoomsActivitySubcomponentFactory implements LockRoomsActivitySubcomponent.Factory {
    @Override
    public LockRoomsActivitySubcomponent create(LockRoomsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockRoomsActivitySubcomponentImpl(instance);
    }
  }

  // Shares the LockTransferPresenter type with the verify screen, but never the instance.
  private final class LockRoomsActivitySubcomponentImpl implements LockRoomsActivitySubcomponent {
    private LockRoomsActivitySubcomponentImpl(LockRoomsActivity instance) {


    }

    private LockTransferPresenter getLockTransferPresenter() {
      return new LockTransferPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockRoomsActivity instance) {
      injectLockRoomsActivity(instance);
    }

    /**
     * Dispatcher, then the LockTransferPresenter built just above.
     */
    private LockRoomsActivity injectLockRoomsActivity(LockRoomsActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLockTransferPresenter());
      return instance;
    }
  }

  // Factory for LockRoomsSearchActivity.
  private final class LockRoomsSearchActivitySubcomponentFactory implements LockRoomsSearchActivitySubcomponent.Factory {
    @Override
    public LockRoomsSearchActivitySubcomponent create(LockRoomsSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockRoomsSearchActivitySubcomponentImpl(instance);
    }
  }

  // Uses SearchPresenter, the same type as SearchActivity.
  private final class LockRoomsSearchActivitySubcomponentImpl implements LockRoomsSearchActivitySubcomponent {
    private LockRoomsSearchActivitySubcomponentImpl(LockRoomsSearchActivity instance) {


    }

    private SearchPresenter getSearchPresenter() {
      return SearchPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockRoomsSearchActivity instance) {
      injectLockRoomsSearchActivity(instance);
    }

    /**
     * Injects the room search screen with a dispatcher and its own SearchPresenter.
     */
    private LockRoomsSearchActivity injectLockRoomsSearchActivity(
        LockRoomsSearchActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
      return instance;
    }
  }

  // Factory for LockRemarksSetActivity.
  private final class LockRemarksSetActivitySubcomponentFactory implements LockRemarksSetActivitySubcomponent.Factory {
    @Override
    public LockRemarksSetActivitySubcomponent create(LockRemarksSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockRemarksSetActivitySubcomponentImpl(instance);
    }
  }

  // Another CommonPresenter screen; this instance is built fresh for each injection.
  private final class LockRemarksSetActivitySubcomponentImpl implements LockRemarksSetActivitySubcomponent {
    private LockRemarksSetActivitySubcomponentImpl(LockRemarksSetActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockRemarksSetActivity instance) {
      injectLockRemarksSetActivity(instance);
    }

    private LockRemarksSetActivity injectLockRemarksSetActivity(LockRemarksSetActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for LockInfoActivity.
  private final class LockInfoActivitySubcomponentFactory implements LockInfoActivitySubcomponent.Factory {
    @Override
    public LockInfoActivitySubcomponent create(LockInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockInfoActivitySubcomponentImpl(instance);
    }
  }

  // LockInfoActivity also gets CommonPresenter, like the remarks and mute screens next to it.
  private final class LockInfoActivitySubcomponentImpl implements LockInfoActivitySubcomponent {
    private LockInfoActivitySubcomponentImpl(LockInfoActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockInfoActivity instance) {
      injectLockInfoActivity(instance);
    }

    private LockInfoActivity injectLockInfoActivity(LockInfoActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for LockMuteSetActivity.
  private final class LockMuteSetActivitySubcomponentFactory implements LockMuteSetActivitySubcomponent.Factory {
    @Override
    public LockMuteSetActivitySubcomponent create(LockMuteSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockMuteSetActivitySubcomponentImpl(instance);
    }
  }

  // CommonPresenter again; the mute screen keeps no presenter of its own type.
  private final class LockMuteSetActivitySubcomponentImpl implements LockMuteSetActivitySubcomponent {
    private LockMuteSetActivitySubcomponentImpl(LockMuteSetActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockMuteSetActivity instance) {
      injectLockMuteSetActivity(instance);
    }

    private LockMuteSetActivity injectLockMuteSetActivity(LockMuteSetActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for LockPwdSetActivity.
  private final class LockPwdSetActivitySubcomponentFactory implements LockPwdSetActivitySubcomponent.Factory {
    @Override
    public LockPwdSetActivitySubcomponent create(LockPwdSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockPwdSetActivitySubcomponentImpl(instance);
    }
  }

  // LockPwdSetActivity gets LockManagerPresenter, the same type as LockSettingsActivity.
  private final class LockPwdSetActivitySubcomponentImpl implements LockPwdSetActivitySubcomponent {
    private LockPwdSetActivitySubcomponentImpl(LockPwdSetActivity instance) {


    }

    /**
     * Constructor call; each injection gets a separate LockManagerPresenter.
     */
    private LockManagerPresenter getLockManagerPresenter() {
      return new LockManagerPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockPwdSetActivity instance) {
      injectLockPwdSetActivity(instance);
    }

    private LockPwdSetActivity injectLockPwdSetActivity(LockPwdSetActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLockManagerPresenter());
      return instance;
    }
  }

  // Factory for LockPwdSetAddActivity.
  private final class LockPwdSetAddActivitySubcomponentFactory implements LockPwdSetAddActivitySubcomponent.Factory {
    @Override
    public LockPwdSetAddActivitySubcomponent create(LockPwdSetAddActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockPwdSetAddActivitySubcomponentImpl(instance);
    }
  }

  // Unlike LockPwdSetActivity, the add screen gets a CommonPresenter.
  private final class LockPwdSetAddActivitySubcomponentImpl implements LockPwdSetAddActivitySubcomponent {
    private LockPwdSetAddActivitySubcomponentImpl(LockPwdSetAddActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockPwdSetAddActivity instance) {
      injectLockPwdSetAddActivity(instance);
    }

    private LockPwdSetAddActivity injectLockPwdSetAddActivity(LockPwdSetAddActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for LockManagerActivity.
  private final class LockManagerActivitySubcomponentFactory implements LockManagerActivitySubcomponent.Factory {
    @Override
    public LockManagerActivitySubcomponent create(LockManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LockManagerActivitySubcomponentImpl(instance);
    }
  }

  // LockManagerActivity is injected with a KeyPresenter rather than the LockManagerPresenter that
  // the lock settings screens get.
  private final class LockManagerActivitySubcomponentImpl implements LockManagerActivitySubcomponent {
    private LockManagerActivitySubcomponentImpl(LockManagerActivity instance) {


    }

    /**
     * This KeyPresenter is the one imported from ui.main.presenter. The key-screen subcomponents
     * further down use a class with the same simple name from ui.key.presenter, written with its
     * full package to keep the two apart.
     */
    private KeyPresenter getKeyPresenter() {
      return KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockManagerActivity instance) {
      injectLockManagerActivity(instance);
    }

    private LockManagerActivity injectLockManagerActivity(LockManagerActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for BindBleKeyActivity.
  private final class BindBleKeyActivitySubcomponentFactory implements BindBleKeyActivitySubcomponent.Factory {
    @Override
    public BindBleKeyActivitySubcomponent create(BindBleKeyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BindBleKeyActivitySubcomponentImpl(instance);
    }
  }

  // BindBleKeyPresenter is given only here.
  private final class BindBleKeyActivitySubcomponentImpl implements BindBleKeyActivitySubcomponent {
    private BindBleKeyActivitySubcomponentImpl(BindBleKeyActivity instance) {


    }

    /**
     * Built through BindBleKeyPresenter_Factory with the shared DataManager.
     */
    private BindBleKeyPresenter getBindBleKeyPresenter() {
      return BindBleKeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(BindBleKeyActivity instance) {
      injectBindBleKeyActivity(instance);
    }

    private BindBleKeyActivity injectBindBleKeyActivity(BindBleKeyActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getBindBleKeyPresenter());
      return instance;
    }
  }

  // Factory for UpdateBleKeyActivity.
  private final class UpdateBleKeyActivitySubcomponentFactory implements UpdateBleKeyActivitySubcomponent.Factory {
    @Override
    public UpdateBleKeyActivitySubcomponent create(UpdateBleKeyActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UpdateBleKeyActivitySubcomponentImpl(instance);
    }
  }

  // UpdateBleKeyPresenter is given only here, separately from the bind screen's presenter.
  private final class UpdateBleKeyActivitySubcomponentImpl implements UpdateBleKeyActivitySubcomponent {
    private UpdateBleKeyActivitySubcomponentImpl(UpdateBleKeyActivity instance) {


    }

    private UpdateBleKeyPresenter getUpdateBleKeyPresenter() {
      return UpdateBleKeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(UpdateBleKeyActivity instance) {
      injectUpdateBleKeyActivity(instance);
    }

    private UpdateBleKeyActivity injectUpdateBleKeyActivity(UpdateBleKeyActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getUpdateBleKeyPresenter());
      return instance;
    }
  }

  // Factory for BindBleKeyAuthActivity.
  private final class BindBleKeyAuthActivitySubcomponentFactory implements BindBleKeyAuthActivitySubcomponent.Factory {
    @Override
    public BindBleKeyAuthActivitySubcomponent create(BindBleKeyAuthActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BindBleKeyAuthActivitySubcomponentImpl(instance);
    }
  }

  // This bind step reuses AuthenticatePresenter, as do the two authenticate screens.
  private final class BindBleKeyAuthActivitySubcomponentImpl implements BindBleKeyAuthActivitySubcomponent {
    private BindBleKeyAuthActivitySubcomponentImpl(BindBleKeyAuthActivity instance) {


    }

    /**
     * Constructor call; this instance belongs to this one injection.
     */
    private AuthenticatePresenter getAuthenticatePresenter() {
      return new AuthenticatePresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(BindBleKeyAuthActivity instance) {
      injectBindBleKeyAuthActivity(instance);
    }

    private BindBleKeyAuthActivity injectBindBleKeyAuthActivity(BindBleKeyAuthActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAuthenticatePresenter());
      return instance;
    }
  }

  // Factory for CancellationNoticeActivity.
  private final class CancellationNoticeActivitySubcomponentFactory implements CancellationNoticeActivitySubcomponent.Factory {
    @Override
    public CancellationNoticeActivitySubcomponent create(CancellationNoticeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CancellationNoticeActivitySubcomponentImpl(instance);
    }
  }

  // The notice screen gets a CommonPresenter, while the cancellation and pre-cancellation screens
  // have their own presenter types.
  private final class CancellationNoticeActivitySubcomponentImpl implements CancellationNoticeActivitySubcomponent {
    private CancellationNoticeActivitySubcomponentImpl(CancellationNoticeActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(CancellationNoticeActivity instance) {
      injectCancellationNoticeActivity(instance);
    }

    private CancellationNoticeActivity injectCancellationNoticeActivity(
        CancellationNoticeActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for CancellationActivity.
  private final class CancellationActivitySubcomponentFactory implements CancellationActivitySubcomponent.Factory {
    @Override
    public CancellationActivitySubcomponent create(CancellationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CancellationActivitySubcomponentImpl(instance);
    }
  }

  // CancellationPresenter is given only here.
  private final class CancellationActivitySubcomponentImpl implements CancellationActivitySubcomponent {
    private CancellationActivitySubcomponentImpl(CancellationActivity instance) {


    }

    /**
     * Direct constructor call over the shared DataManager.
     */
    private CancellationPresenter getCancellationPresenter() {
      return new CancellationPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(CancellationActivity instance) {
      injectCancellationActivity(instance);
    }

    private CancellationActivity injectCancellationActivity(CancellationActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCancellationPresenter());
      return instance;
    }
  }

  // Factory for CancellationPreActivity.
  private final class CancellationPreActivitySubcomponentFactory implements CancellationPreActivitySubcomponent.Factory {
    @Override
    public CancellationPreActivitySubcomponent create(CancellationPreActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CancellationPreActivitySubcomponentImpl(instance);
    }
  }

  // CancellationPrePresenter is given only here.
  private final class CancellationPreActivitySubcomponentImpl implements CancellationPreActivitySubcomponent {
    private CancellationPreActivitySubcomponentImpl(CancellationPreActivity instance) {


    }

    private CancellationPrePresenter getCancellationPrePresenter() {
      return new CancellationPrePresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(CancellationPreActivity instance) {
      injectCancellationPreActivity(instance);
    }

    private CancellationPreActivity injectCancellationPreActivity(CancellationPreActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCancellationPrePresenter());
      return instance;
    }
  }

  // Factory for CancellationRegulationActivity. It still checks for null, although the
  // subcomponent it builds sets nothing.
  private final class CancellationRegulationActivitySubcomponentFactory implements CancellationRegulationActivitySubcomponent.Factory {
    @Override
    public CancellationRegulationActivitySubcomponent create(CancellationRegulationActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CancellationRegulationActivitySubcomponentImpl(instance);
    }
  }

  // The only activity subcomponent here with no presenter getter and no injection steps.
  private final class CancellationRegulationActivitySubcomponentImpl implements CancellationRegulationActivitySubcomponent {
    private CancellationRegulationActivitySubcomponentImpl(
        CancellationRegulationActivity instance) {


    }

    /**
     * Empty body: the activity passed in is left as it is, so it gets neither a presenter nor a
     * fragment dispatcher from this component.
     */
    @Override
    public void inject(CancellationRegulationActivity instance) {
    }
  }

  // Factory for CancellationSuccessActivity.
  private final class CancellationSuccessActivitySubcomponentFactory implements CancellationSuccessActivitySubcomponent.Factory {
    @Override
    public CancellationSuccessActivitySubcomponent create(CancellationSuccessActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CancellationSuccessActivitySubcomponentImpl(instance);
    }
  }

  // The success screen gets a CommonPresenter.
  private final class CancellationSuccessActivitySubcomponentImpl implements CancellationSuccessActivitySubcomponent {
    private CancellationSuccessActivitySubcomponentImpl(CancellationSuccessActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(CancellationSuccessActivity instance) {
      injectCancellationSuccessActivity(instance);
    }

    private CancellationSuccessActivity injectCancellationSuccessActivity(
        CancellationSuccessActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for AuthenticateResultActivity.
  private final class AuthenticateResultActivitySubcomponentFactory implements AuthenticateResultActivitySubcomponent.Factory {
    @Override
    public AuthenticateResultActivitySubcomponent create(AuthenticateResultActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticateResultActivitySubcomponentImpl(instance);
    }
  }

  // The result screen shares the AuthenticatePresenter type with AuthenticateActivity, not the
  // instance.
  private final class AuthenticateResultActivitySubcomponentImpl implements AuthenticateResultActivitySubcomponent {
    private AuthenticateResultActivitySubcomponentImpl(AuthenticateResultActivity instance) {


    }

    private AuthenticatePresenter getAuthenticatePresenter() {
      return new AuthenticatePresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(AuthenticateResultActivity instance) {
      injectAuthenticateResultActivity(instance);
    }

    /**
     * Dispatcher, then a new AuthenticatePresenter.
     */
    private AuthenticateResultActivity injectAuthenticateResultActivity(
        AuthenticateResultActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAuthenticatePresenter());
      return instance;
    }
  }

  // Factory for HeadSettingsActivity.
  private final class HeadSettingsActivitySubcomponentFactory implements HeadSettingsActivitySubcomponent.Factory {
    @Override
    public HeadSettingsActivitySubcomponent create(HeadSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HeadSettingsActivitySubcomponentImpl(instance);
    }
  }

  // HeadSettingsPresenter is given only here.
  private final class HeadSettingsActivitySubcomponentImpl implements HeadSettingsActivitySubcomponent {
    private HeadSettingsActivitySubcomponentImpl(HeadSettingsActivity instance) {


    }

    /**
     * A new HeadSettingsPresenter each time, made by its constructor.
     */
    private HeadSettingsPresenter getHeadSettingsPresenter() {
      return new HeadSettingsPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(HeadSettingsActivity instance) {
      injectHeadSettingsActivity(instance);
    }

    private HeadSettingsActivity injectHeadSettingsActivity(HeadSettingsActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getHeadSettingsPresenter());
      return instance;
    }
  }

  // Factory for GuideActivity, whose subcomponent type is nested in the module's HeadGuide
  // contributor.
  private final class GuideActivitySubcomponentFactory implements GuideActivitySubcomponent.Factory {
    @Override
    public GuideActivitySubcomponent create(GuideActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GuideActivitySubcomponentImpl(instance);
    }
  }

  // GuideActivity gets CommonPresenter.
  private final class GuideActivitySubcomponentImpl implements GuideActivitySubcomponent {
    private GuideActivitySubcomponentImpl(GuideActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(GuideActivity instance) {
      injectGuideActivity(instance);
    }

    private GuideActivity injectGuideActivity(GuideActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for AdActivity.
  private final class AdActivitySubcomponentFactory implements AdActivitySubcomponent.Factory {
    @Override
    public AdActivitySubcomponent create(AdActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdActivitySubcomponentImpl(instance);
    }
  }

  // AdActivity gets CommonPresenter.
  private final class AdActivitySubcomponentImpl implements AdActivitySubcomponent {
    private AdActivitySubcomponentImpl(AdActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(AdActivity instance) {
      injectAdActivity(instance);
    }

    private AdActivity injectAdActivity(AdActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for BiometricSetActivity.
  private final class BiometricSetActivitySubcomponentFactory implements BiometricSetActivitySubcomponent.Factory {
    @Override
    public BiometricSetActivitySubcomponent create(BiometricSetActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BiometricSetActivitySubcomponentImpl(instance);
    }
  }

  // The biometric settings screen gets CommonPresenter, while the fingerprint login screen has its
  // own presenter type.
  private final class BiometricSetActivitySubcomponentImpl implements BiometricSetActivitySubcomponent {
    private BiometricSetActivitySubcomponentImpl(BiometricSetActivity instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(BiometricSetActivity instance) {
      injectBiometricSetActivity(instance);
    }

    private BiometricSetActivity injectBiometricSetActivity(BiometricSetActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for FingerprintLoginActivity.
  private final class FingerprintLoginActivitySubcomponentFactory implements FingerprintLoginActivitySubcomponent.Factory {
    @Override
    public FingerprintLoginActivitySubcomponent create(FingerprintLoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintLoginActivitySubcomponentImpl(instance);
    }
  }

  // FingerprintLoginPresenter is given only here, and it is separate from the LoginPresenter of
  // LoginActivity.
  private final class FingerprintLoginActivitySubcomponentImpl implements FingerprintLoginActivitySubcomponent {
    private FingerprintLoginActivitySubcomponentImpl(FingerprintLoginActivity instance) {


    }

    /**
     * Constructor call over the shared DataManager.
     */
    private FingerprintLoginPresenter getFingerprintLoginPresenter() {
      return new FingerprintLoginPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(FingerprintLoginActivity instance) {
      injectFingerprintLoginActivity(instance);
    }

    private FingerprintLoginActivity injectFingerprintLoginActivity(FingerprintLoginActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getFingerprintLoginPresenter());
      return instance;
    }
  }

  // Factory for KeyManagerActivity.
  private final class KeyManagerActivitySubcomponentFactory implements KeyManagerActivitySubcomponent.Factory {
    @Override
    public KeyManagerActivitySubcomponent create(KeyManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyManagerActivitySubcomponentImpl(instance);
    }
  }

  // First of six key-screen subcomponents that all give the ui.key.presenter KeyPresenter.
  private final class KeyManagerActivitySubcomponentImpl implements KeyManagerActivitySubcomponent {
    private KeyManagerActivitySubcomponentImpl(KeyManagerActivity instance) {


    }

    /**
     * Fully qualified because the simple name KeyPresenter already refers to the imported
     * ui.main.presenter class. This is a different class, built through its own factory.
     */
    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyManagerActivity instance) {
      injectKeyManagerActivity(instance);
    }

    private KeyManagerActivity injectKeyManagerActivity(KeyManagerActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyHistoryActivity.
  private final class KeyHistoryActivitySubcomponentFactory implements KeyHistoryActivitySubcomponent.Factory {
    @Override
    public KeyHistoryActivitySubcomponent create(KeyHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyHistoryActivitySubcomponentImpl(instance);
    }
  }

  // The key history screen gets the ui.key.presenter KeyPresenter, a new instance per injection.
  private final class KeyHistoryActivitySubcomponentImpl implements KeyHistoryActivitySubcomponent {
    private KeyHistoryActivitySubcomponentImpl(KeyHistoryActivity instance) {


    }

    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyHistoryActivity instance) {
      injectKeyHistoryActivity(instance);
    }

    private KeyHistoryActivity injectKeyHistoryActivity(KeyHistoryActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeySendActivity.
  private final class KeySendActivitySubcomponentFactory implements KeySendActivitySubcomponent.Factory {
    @Override
    public KeySendActivitySubcomponent create(KeySendActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeySendActivitySubcomponentImpl(instance);
    }
  }

  // KeySendActivity gets the ui.key.presenter KeyPresenter.
  private final class KeySendActivitySubcomponentImpl implements KeySendActivitySubcomponent {
    private KeySendActivitySubcomponentImpl(KeySendActivity instance) {


    }

    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeySendActivity instance) {
      injectKeySendActivity(instance);
    }

    private KeySendActivity injectKeySendActivity(KeySendActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyActivateActivity.
  private final class KeyActivateActivitySubcomponentFactory implements KeyActivateActivitySubcomponent.Factory {
    @Override
    public KeyActivateActivitySubcomponent create(KeyActivateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyActivateActivitySubcomponentImpl(instance);
    }
  }

  // KeyActivateActivity gets the ui.key.presenter KeyPresenter.
  private final class KeyActivateActivitySubcomponentImpl implements KeyActivateActivitySubcomponent {
    private KeyActivateActivitySubcomponentImpl(KeyActivateActivity instance) {


    }

    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyActivateActivity instance) {
      injectKeyActivateActivity(instance);
    }

    private KeyActivateActivity injectKeyActivateActivity(KeyActivateActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyDetailActivity.
  private final class KeyDetailActivitySubcomponentFactory implements KeyDetailActivitySubcomponent.Factory {
    @Override
    public KeyDetailActivitySubcomponent create(KeyDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyDetailActivitySubcomponentImpl(instance);
    }
  }

  // KeyDetailActivity gets the ui.key.presenter KeyPresenter.
  private final class KeyDetailActivitySubcomponentImpl implements KeyDetailActivitySubcomponent {
    private KeyDetailActivitySubcomponentImpl(KeyDetailActivity instance) {


    }

    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyDetailActivity instance) {
      injectKeyDetailActivity(instance);
    }

    private KeyDetailActivity injectKeyDetailActivity(KeyDetailActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyRecoverActivity.
  private final class KeyRecoverActivitySubcomponentFactory implements KeyRecoverActivitySubcomponent.Factory {
    @Override
    public KeyRecoverActivitySubcomponent create(KeyRecoverActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyRecoverActivitySubcomponentImpl(instance);
    }
  }

  // The last of the six ui.key.presenter KeyPresenter screens.
  private final class KeyRecoverActivitySubcomponentImpl implements KeyRecoverActivitySubcomponent {
    private KeyRecoverActivitySubcomponentImpl(KeyRecoverActivity instance) {


    }

    private com.landetia.home.ui.key.presenter.KeyPresenter getKeyPresenter() {
      return com.landetia.home.ui.key.presenter.KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyRecoverActivity instance) {
      injectKeyRecoverActivity(instance);
    }

    private KeyRecoverActivity injectKeyRecoverActivity(KeyRecoverActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantListActivity.
  private final class KeyAssistantListActivitySubcomponentFactory implements KeyAssistantListActivitySubcomponent.Factory {
    @Override
    public KeyAssistantListActivitySubcomponent create(KeyAssistantListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantListActivitySubcomponentImpl(instance);
    }
  }

  // First of eight subcomponents using AssistantPresenter: seven activities and
  // KeyAssistantRoomsFragment.
  private final class KeyAssistantListActivitySubcomponentImpl implements KeyAssistantListActivitySubcomponent {
    private KeyAssistantListActivitySubcomponentImpl(KeyAssistantListActivity instance) {


    }

    /**
     * Built through AssistantPresenter_Factory; each injected screen gets its own presenter.
     */
    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantListActivity instance) {
      injectKeyAssistantListActivity(instance);
    }

    private KeyAssistantListActivity injectKeyAssistantListActivity(
        KeyAssistantListActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantAddOneActivity.
  private final class KeyAssistantAddOneActivitySubcomponentFactory implements KeyAssistantAddOneActivitySubcomponent.Factory {
    @Override
    public KeyAssistantAddOneActivitySubcomponent create(KeyAssistantAddOneActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantAddOneActivitySubcomponentImpl(instance);
    }
  }

  // This screen gets AssistantPresenter, a separate instance from the list screen's.
  private final class KeyAssistantAddOneActivitySubcomponentImpl implements KeyAssistantAddOneActivitySubcomponent {
    private KeyAssistantAddOneActivitySubcomponentImpl(KeyAssistantAddOneActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantAddOneActivity instance) {
      injectKeyAssistantAddOneActivity(instance);
    }

    private KeyAssistantAddOneActivity injectKeyAssistantAddOneActivity(
        KeyAssistantAddOneActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantAddActivity.
  private final class KeyAssistantAddActivitySubcomponentFactory implements KeyAssistantAddActivitySubcomponent.Factory {
    @Override
    public KeyAssistantAddActivitySubcomponent create(KeyAssistantAddActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantAddActivitySubcomponentImpl(instance);
    }
  }

  // AssistantPresenter again, built fresh per injection.
  private final class KeyAssistantAddActivitySubcomponentImpl implements KeyAssistantAddActivitySubcomponent {
    private KeyAssistantAddActivitySubcomponentImpl(KeyAssistantAddActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantAddActivity instance) {
      injectKeyAssistantAddActivity(instance);
    }

    private KeyAssistantAddActivity injectKeyAssistantAddActivity(KeyAssistantAddActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantRoomsActivity.
  private final class KeyAssistantRoomsActivitySubcomponentFactory implements KeyAssistantRoomsActivitySubcomponent.Factory {
    @Override
    public KeyAssistantRoomsActivitySubcomponent create(KeyAssistantRoomsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantRoomsActivitySubcomponentImpl(instance);
    }
  }

  // The rooms activity gets AssistantPresenter. KeyAssistantRoomsFragment, injected separately,
  // receives its own instance.
  private final class KeyAssistantRoomsActivitySubcomponentImpl implements KeyAssistantRoomsActivitySubcomponent {
    private KeyAssistantRoomsActivitySubcomponentImpl(KeyAssistantRoomsActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantRoomsActivity instance) {
      injectKeyAssistantRoomsActivity(instance);
    }

    private KeyAssistantRoomsActivity injectKeyAssistantRoomsActivity(
        KeyAssistantRoomsActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantRoomsExActivity.
  private final class KeyAssistantRoomsExActivitySubcomponentFactory implements KeyAssistantRoomsExActivitySubcomponent.Factory {
    @Override
    public KeyAssistantRoomsExActivitySubcomponent create(KeyAssistantRoomsExActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantRoomsExActivitySubcomponentImpl(instance);
    }
  }

  // Another AssistantPresenter screen, with no presenter shared with the plain rooms activity.
  private final class KeyAssistantRoomsExActivitySubcomponentImpl implements KeyAssistantRoomsExActivitySubcomponent {
    private KeyAssistantRoomsExActivitySubcomponentImpl(KeyAssistantRoomsExActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantRoomsExActivity instance) {
      injectKeyAssistantRoomsExActivity(instance);
    }

    private KeyAssistantRoomsExActivity injectKeyAssistantRoomsExActivity(
        KeyAssistantRoomsExActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantDetailActivity.
  private final class KeyAssistantDetailActivitySubcomponentFactory implements KeyAssistantDetailActivitySubcomponent.Factory {
    @Override
    public KeyAssistantDetailActivitySubcomponent create(KeyAssistantDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantDetailActivitySubcomponentImpl(instance);
    }
  }

  // The assistant detail screen gets AssistantPresenter.
  private final class KeyAssistantDetailActivitySubcomponentImpl implements KeyAssistantDetailActivitySubcomponent {
    private KeyAssistantDetailActivitySubcomponentImpl(KeyAssistantDetailActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantDetailActivity instance) {
      injectKeyAssistantDetailActivity(instance);
    }

    private KeyAssistantDetailActivity injectKeyAssistantDetailActivity(
        KeyAssistantDetailActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantDetailOneActivity.
  private final class KeyAssistantDetailOneActivitySubcomponentFactory implements KeyAssistantDetailOneActivitySubcomponent.Factory {
    @Override
    public KeyAssistantDetailOneActivitySubcomponent create(KeyAssistantDetailOneActivity instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantDetailOneActivitySubcomponentImpl(instance);
    }
  }

  // The last activity subcomponent. It uses AssistantPresenter like the other assistant screens.
  private final class KeyAssistantDetailOneActivitySubcomponentImpl implements KeyAssistantDetailOneActivitySubcomponent {
    private KeyAssistantDetailOneActivitySubcomponentImpl(KeyAssistantDetailOneActivity instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantDetailOneActivity instance) {
      injectKeyAssistantDetailOneActivity(instance);
    }

    private KeyAssistantDetailOneActivity injectKeyAssistantDetailOneActivity(
        KeyAssistantDetailOneActivity instance) {
      BaseActivity_MembersInjector.injectMFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for MainFragment, the first of the fragment entries in the dispatcher map.
  private final class MainFragmentSubcomponentFactory implements MainFragmentSubcomponent.Factory {
    @Override
    public MainFragmentSubcomponent create(MainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MainFragmentSubcomponentImpl(instance);
    }
  }

  // MainFragment gets a CommonPresenter, the only fragment of the fourteen CommonPresenter users.
  private final class MainFragmentSubcomponentImpl implements MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragment instance) {


    }

    private CommonPresenter getCommonPresenter() {
      return CommonPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(MainFragment instance) {
      injectMainFragment(instance);
    }

    /**
     * Fragments get only a presenter, through BaseFragment_MembersInjector. No dispatcher is
     * injected, so a fragment receives no injector of its own from this component.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
      return instance;
    }
  }

  // Factory for HomeFragment.
  private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HomeFragmentSubcomponentImpl(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment instance) {


    }

    /**
     * HomeFragment and KeyListFragment both take the ui.main.presenter KeyPresenter, as
     * LockManagerActivity does.
     */
    private KeyPresenter getKeyPresenter() {
      return KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for KeyListFragment.
  private final class KeyListFragmentSubcomponentFactory implements KeyListFragmentSubcomponent.Factory {
    @Override
    public KeyListFragmentSubcomponent create(KeyListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new KeyListFragmentSubcomponentImpl(instance);
    }
  }

  private final class KeyListFragmentSubcomponentImpl implements KeyListFragmentSubcomponent {
    private KeyListFragmentSubcomponentImpl(KeyListFragment instance) {


    }

    /**
     * Same KeyPresenter class as HomeFragment's, in a separate instance.
     */
    private KeyPresenter getKeyPresenter() {
      return KeyPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyListFragment instance) {
      injectKeyListFragment(instance);
    }

    private KeyListFragment injectKeyListFragment(KeyListFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getKeyPresenter());
      return instance;
    }
  }

  // Factory for MyFragment.
  private final class MyFragmentSubcomponentFactory implements MyFragmentSubcomponent.Factory {
    @Override
    public MyFragmentSubcomponent create(MyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyFragmentSubcomponentImpl(instance);
    }
  }

  private final class MyFragmentSubcomponentImpl implements MyFragmentSubcomponent {
    private MyFragmentSubcomponentImpl(MyFragment instance) {


    }

    /**
     * MyFgPresenter is given only here, by direct constructor call.
     */
    private MyFgPresenter getMyFgPresenter() {
      return new MyFgPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(MyFragment instance) {
      injectMyFragment(instance);
    }

    private MyFragment injectMyFragment(MyFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getMyFgPresenter());
      return instance;
    }
  }

  // Factory for KeyAssistantRoomsFragment.
  private final class KeyAssistantRoomsFragmentSubcomponentFactory implements KeyAssistantRoomsFragmentSubcomponent.Factory {
    @Override
    public KeyAssistantRoomsFragmentSubcomponent create(KeyAssistantRoomsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new KeyAssistantRoomsFragmentSubcomponentImpl(instance);
    }
  }

  // The only fragment that uses AssistantPresenter.
  private final class KeyAssistantRoomsFragmentSubcomponentImpl implements KeyAssistantRoomsFragmentSubcomponent {
    private KeyAssistantRoomsFragmentSubcomponentImpl(KeyAssistantRoomsFragment instance) {


    }

    private AssistantPresenter getAssistantPresenter() {
      return AssistantPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(KeyAssistantRoomsFragment instance) {
      injectKeyAssistantRoomsFragment(instance);
    }

    /**
     * A presenter only, through BaseFragment, with the same single-step pattern as the other plain
     * fragments.
     */
    private KeyAssistantRoomsFragment injectKeyAssistantRoomsFragment(
        KeyAssistantRoomsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getAssistantPresenter());
      return instance;
    }
  }

  // Factory for UnlockFragment, contributed by the dialog-fragment module.
  private final class UnlockFragmentSubcomponentFactory implements UnlockFragmentSubcomponent.Factory {
    @Override
    public UnlockFragmentSubcomponent create(UnlockFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UnlockFragmentSubcomponentImpl(instance);
    }
  }

  // UnlockPresenter is given only here.
  private final class UnlockFragmentSubcomponentImpl implements UnlockFragmentSubcomponent {
    private UnlockFragmentSubcomponentImpl(UnlockFragment instance) {


    }

    private UnlockPresenter getUnlockPresenter() {
      return UnlockPresenter_Factory.newInstance(provideDataManagerProvider.get());
    }

    @Override
    public void inject(UnlockFragment instance) {
      injectUnlockFragment(instance);
    }

    /**
     * Goes through BaseDialogFragment_MembersInjector rather than BaseFragment's. This
     * subcomponent and LockSetFragment's are the only two that do.
     */
    private UnlockFragment injectUnlockFragment(UnlockFragment instance) {
      BaseDialogFragment_MembersInjector.injectMPresenter(instance, getUnlockPresenter());
      return instance;
    }
  }

  // Factory for LockSetFragment, the last entry in the dispatcher map.
  private final class LockSetFragmentSubcomponentFactory implements LockSetFragmentSubcomponent.Factory {
    @Override
    public LockSetFragmentSubcomponent create(LockSetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LockSetFragmentSubcomponentImpl(instance);
    }
  }

  // LockSetPresenter is given only here.
  private final class LockSetFragmentSubcomponentImpl implements LockSetFragmentSubcomponent {
    private LockSetFragmentSubcomponentImpl(LockSetFragment instance) {


    }

    /**
     * Direct constructor call over the shared DataManager.
     */
    private LockSetPresenter getLockSetPresenter() {
      return new LockSetPresenter(provideDataManagerProvider.get());
    }

    @Override
    public void inject(LockSetFragment instance) {
      injectLockSetFragment(instance);
    }

    /**
     * Sets only the presenter, through BaseDialogFragment_MembersInjector, as UnlockFragment's
     * subcomponent does.
     */
    private LockSetFragment injectLockSetFragment(LockSetFragment instance) {
      BaseDialogFragment_MembersInjector.injectMPresenter(instance, getLockSetPresenter());
      return instance;
    }
  }
}
