/*
 * Registers 47 activities with dagger.android so each can be field-injected. For each abstract
 * method, Dagger produces a module that declares an activity-scoped subcomponent installing
 * CommonActivityModule. That module binds the subcomponent's factory into a map keyed by the
 * activity class, as the Account and Ad modules show. At run time the injector looks up the
 * activity's class in that map, creates a fresh subcomponent for that activity instance and
 * injects it. Every entry uses the same scope annotation and module list; the entries differ only
 * in activity type and method name.
 */
package com.landetia.home.di.module;

import com.landetia.home.di.scope.ActivityScope;
import com.landetia.home.ui.authenticate.AuthenticateActivity;
import com.landetia.home.ui.authenticate.AuthenticateResultActivity;
import com.landetia.home.ui.bind.BindBleKeyActivity;
import com.landetia.home.ui.bind.BindBleKeyAuthActivity;
import com.landetia.home.ui.bind.BindLockActivity;
import com.landetia.home.ui.bind.UpdateBleKeyActivity;
import com.landetia.home.ui.closeAccount.CancellationActivity;
import com.landetia.home.ui.closeAccount.CancellationNoticeActivity;
import com.landetia.home.ui.closeAccount.CancellationPreActivity;
import com.landetia.home.ui.closeAccount.CancellationRegulationActivity;
import com.landetia.home.ui.closeAccount.CancellationSuccessActivity;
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
import com.landetia.home.ui.login.FingerprintLoginActivity;
import com.landetia.home.ui.login.LoginActivity;
import com.landetia.home.ui.main.MainActivity;
import com.landetia.home.ui.main.SearchActivity;
import com.landetia.home.ui.settings.AccountActivity;
import com.landetia.home.ui.settings.AuthenticationActivity;
import com.landetia.home.ui.settings.BiometricSetActivity;
import com.landetia.home.ui.settings.HeadSettingsActivity;
import com.landetia.home.ui.settings.SettingsActivity;
import com.landetia.home.ui.splash.AdActivity;
import com.landetia.home.ui.splash.GuideActivity;
import com.landetia.home.ui.splash.SplashActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Holds only abstract methods, so Dagger never instantiates it; it uses each method's return type
 * and annotations.
 */
@dagger.Module
public abstract class AbstractAllActivityModule {
    /**
     * The module Dagger produces is named after this class plus the method name with its first
     * letter capitalized: here AbstractAllActivityModule_ContributesMainActivityInjector,
     * following the Account and Ad pattern.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract MainActivity contributesMainActivityInjector();

    /**
     * ActivityScope is copied onto the subcomponent, so a scoped binding from CommonActivityModule
     * is shared within one LoginActivity instance and built again for the next one.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LoginActivity contributesLoginActivityInjector();

    /**
     * The modules list becomes the subcomponent's modules, so whatever CommonActivityModule needs
     * beyond its own bindings must come from the parent component.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract SplashActivity contributesSplashActivityInjector();

    /**
     * Lookup uses the exact runtime class, so a subclass of BindLockActivity would need its own
     * entry rather than reusing this one.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract BindLockActivity contributesBindLockActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract BindBleKeyActivity contributesBindBleKeyActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract BindBleKeyAuthActivity contributesBindBleKeyAuthActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyManagerActivity contributesKeyManagerActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyDetailActivity contributesKeyDetailActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract UpdateBleKeyActivity contributesUpdateBleKeyActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyHistoryActivity contributesKeyHistoryActivityInjector();

    /**
     * This entry corresponds to AbstractAllActivityModule_ContributesAdActivityInjector, which
     * shows the subcomponent and map binding each entry here brings in.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract AdActivity contributesAdActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract AccountActivity contributesAccountActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract SettingsActivity contributesSettingsActivityInjector();

    /**
     * Declaring the same activity type in two methods puts two entries under one ClassKey, which
     * Dagger rejects at build time as a duplicate map key.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantListActivity contributesKeyAssistantListActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantAddActivity contributesKeyAssistantAddActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockRoomsActivity contributesLockRoomsActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockRoomsSearchActivity contributesLockRoomsSearchActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantRoomsActivity contributesKeyAssistantRoomsActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantRoomsExActivity contributesKeyAssistantRoomsExActivityInjector();


    /**
     * The order of these methods has no effect, since every entry lands in a map keyed by activity
     * class.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract SearchActivity contributesSearchActivityInjector();

    /**
     * The method is abstract and never called. Renaming it changes only the name of its module,
     * for example contributesKeyRecoverActivityInjector gives
     * AbstractAllActivityModule_ContributesKeyRecoverActivityInjector.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyRecoverActivity contributesKeyRecoverActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeySendActivity contributesKeySendActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockInfoActivity contributesLockInfoActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockManagerActivity contributesLockManagerActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract AuthenticationActivity contributesAuthenticationActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantDetailActivity contributesKeyAssistantDetailActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantDetailOneActivity contributesKeyAssistantDetailOneActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyAssistantAddOneActivity contributesKeyAssistantAddOneActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockPwdSetActivity contributesLockPwdSetActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockPwdSetAddActivity contributesLockPwdSetAddActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract KeyActivateActivity contributesKeyActivateActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract HeadSettingsActivity contributesHeadSettingsActivityInjector();

    /**
     * Because the module is named after the method, not the activity, this one is
     * AbstractAllActivityModule_ContributesHeadGuideActivityInjector.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract GuideActivity contributesHeadGuideActivityInjector();

    /**
     * The five Cancellation screens each get a separate subcomponent instance, so ActivityScope
     * objects are not shared between them even when one screen leads to the next.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract CancellationActivity contributesCancellationActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract CancellationNoticeActivity contributesCancellationNoticeActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract CancellationPreActivity contributesCancellationPreActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract CancellationRegulationActivity contributesCancellationRegulationActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract CancellationSuccessActivity contributesCancellationSuccessActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract BiometricSetActivity contributesBiometricSetActivityInjector();

    /**
     * A scoped binding lives as long as its subcomponent, which is tied to the one
     * AuthenticateActivity instance it injected.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract AuthenticateActivity contributesAuthenticateActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract AuthenticateResultActivity contributesAuthenticateResultActivityInjector();

    /**
     * An activity that has no entry here cannot be injected through dagger.android: the inject
     * call fails at run time because no factory is bound for its class.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract FingerprintLoginActivity contributesFingerprintLoginActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockTransferActivity contributesLockTransferActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockTransferVerifyActivity contributesLockTransferVerifyActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockSettingsActivity contributesLockSettingsActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockRemarksSetActivity contributesLockRemarksSetActivityInjector();

    /**
     * New activities follow the same three-line form; CommonActivityModule is the only module any
     * entry here installs.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = CommonActivityModule.class)
    abstract LockMuteSetActivity contributesLockMuteSetActivityInjector();
}
