/*
 * Defines the dependency injection component tree for the application and decides which modules
 * feed each level of it. SingletonC is the root. Each builder module declares one child component
 * and binds that child's Builder to the matching Hilt builder type, and whichever component lists
 * a builder module becomes that child's parent. The resulting tree has ServiceC and
 * ActivityRetainedC under SingletonC, and ActivityC and ViewModelC under ActivityRetainedC.
 * FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under FragmentC. A child can
 * inject anything its ancestors bind but never the reverse, so the module lists fix where each
 * binding is usable.
 */
package com.alvoria.alvoria;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.alvoria.access_data.di.AccessDataModule;
import com.alvoria.alvoria.activity.MainActivity_GeneratedInjector;
import com.alvoria.alvoria.di.ActivityModule;
import com.alvoria.alvoria.di.AppModule;
import com.alvoria.alvoria.di.AppViewModelFactoryProvider;
import com.alvoria.alvoria.screens.launch.LaunchScreenViewModel_HiltModules;
import com.alvoria.alvoria.service.LogoutServices;
import com.alvoria.alvoria.service.PushNotificationService_GeneratedInjector;
import com.alvoria.alvoria.worker.TestNotificationWorker_HiltModule;
import com.alvoria.alvoria.worker.UnreadCountPollWorker_HiltModule;
import com.alvoria.alvoria.worker.UnreadCountStarterWorker_HiltModule;
import com.alvoria.alvoria_onboarding_domain.di.AlvoriaOnboardingDomainModule;
import com.alvoria.alvoria_onboarding_domain.di.AlvoriaOnboardingDomainModule2;
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider;
import com.alvoria.alvoria_onboarding_presentation.email.EmailFormViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.notification.NotificationPermissionViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.organisation.create.complete.RequestedOrganisationViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.organisation.create.form.RequestNewOrganisationViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.password_reset.ResetPasswordViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.role.HealthcareRoleSelectViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.security.SecuritySetupSplashViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.sign_up.terms.TermsOfServiceViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.two_fa.complete.TwoFactorAuthSetupCompleteViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.two_fa.setup.TwoFactorAuthSetupViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.two_fa.splash.TwoFactorAuthSplashViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.workspace.change.UsersWorkspacesViewModel_HiltModules;
import com.alvoria.alvoria_onboarding_presentation.workspace.speciality.SpecialitySelectViewModel_HiltModules;
import com.alvoria.alvoria_user_data.di.AlvoriaUserDataDomain;
import com.alvoria.alvoria_web_data.di.AlvoriaWebDataModule;
import com.alvoria.alvoria_web_domain.di.AlvoriaWebDomainModule;
import com.alvoria.alvoria_web_presentation.account.AccountDetailsViewModel_HiltModules;
import com.alvoria.alvoria_web_presentation.di.AlvoriaWebViewModelFactoryProvider;
import com.alvoria.alvoria_web_presentation.inbox.ConversationInboxViewModel_HiltModules;
import com.alvoria.alvoria_web_presentation.message_gp.MessageGpViewModel_HiltModules;
import com.alvoria.alvoria_web_presentation.patient_message.PatientMessageViewModel_HiltModules;
import com.alvoria.alvoria_web_presentation.scribe.ScribeViewModel_HiltModules;
import com.alvoria.alvoria_web_presentation.scribe.register_interest.ScribeFormViewModel_HiltModules;
import com.alvoria.admin_data.di.AdminDataModule;
import com.alvoria.admin_domain.di.AdminDomainModule;
import com.alvoria.admin_domain.di.AdminDomainModule2;
import com.alvoria.admin_presentation.access.AccessRequestsViewModel_HiltModules;
import com.alvoria.admin_presentation.dashbaord.admin.AdminDashboardViewModel_HiltModules;
import com.alvoria.admin_presentation.dashbaord.container.AdminContainerViewModel_HiltModules;
import com.alvoria.admin_presentation.dashbaord.invite.EmailInviteViewModel_HiltModules;
import com.alvoria.admin_presentation.dashbaord.non_admin.NonAdminDashboardViewModel_HiltModules;
import com.alvoria.admin_presentation.di.AdminViewModelFactoryProvider;
import com.alvoria.admin_presentation.exclusion_list.ExclusionListViewModel_HiltModules;
import com.alvoria.admin_presentation.invites.InvitesViewModel_HiltModules;
import com.alvoria.admin_presentation.users.UsersViewModel_HiltModules;
import com.alvoria.analytics_data.di.AnalyticsDataModule;
import com.alvoria.analytics_data.worker.PECRAgreementWorker_HiltModule;
import com.alvoria.clinician_messaging_data.di.ClinicianMessagingDataModule;
import com.alvoria.clinician_messaging_data.util.ClinicianMessagingWorker_HiltModule;
import com.alvoria.config_data.di.ConfigDataModule;
import com.alvoria.confirm_password_domain.di.ConfirmPasswordDomainModule;
import com.alvoria.confirm_password_presentation.password.ConfirmPasswordViewModel_HiltModules;
import com.alvoria.contact_gp_data.di.ContactGpDataModule;
import com.alvoria.contact_gp_domain.di.ContactGpDomainModule;
import com.alvoria.contact_gp_domain.di.ContactGpDomainModule2;
import com.alvoria.contact_gp_presentation.contact_gp.ContactGpViewModel_HiltModules;
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider;
import com.alvoria.contact_gp_presentation.failed_messages.FailedMessagesViewModel_HiltModules;
import com.alvoria.contact_gp_presentation.unavailable.PracticeUnavailableViewModel_HiltModules;
import com.alvoria.contact_gp_presentation.unavailable.SenderUnavailableViewModel_HiltModules;
import com.alvoria.core_domain.domain.di.CoreDomainModule;
import com.alvoria.core_networking.di.AlvoriaNetworkingModule;
import com.alvoria.core_networking.di.NetworkingDataModule;
import com.alvoria.core_storage.di.CoreStorageModule;
import com.alvoria.core_ui.di.CoreUiModule;
import com.alvoria.directory_domain.di.DirectoryDomainModule;
import com.alvoria.directory_domain.di.EditDirectoryModule;
import com.alvoria.directory_monitoring_domain.di.DirectoryMonitoringDomainModule;
import com.alvoria.directory_monitoring_presentation.di.DirectoryMonitoringViewModelFactoryProvider;
import com.alvoria.directory_monitoring_presentation.directory_modifications.DirectoryModificationsViewModel_HiltModules;
import com.alvoria.directory_presentation.di.DirectoryViewModelFactoryProvider;
import com.alvoria.directory_presentation.directory.DirectoryViewModel_HiltModules;
import com.alvoria.directory_presentation.email.EmailsViewModel_HiltModules;
import com.alvoria.directory_presentation.favourite.FavouritesViewModel_HiltModules;
import com.alvoria.email_data.di.EmailDataModule;
import com.alvoria.gp_data.di.GPDataModule;
import com.alvoria.home_data.di.HomeDataModule;
import com.alvoria.home_domain.di.HomeDomainModule;
import com.alvoria.home_presentation.HomeScreenViewModel_HiltModules;
import com.alvoria.home_presentation.debug.DebugViewModel_HiltModules;
import com.alvoria.home_presentation.recent.RecentItemOptionsViewModel_HiltModules;
import com.alvoria.hospital_switch_data.di.HospitalSwitchDataModule;
import com.alvoria.hospital_switch_domain.di.HospitalSelectDomainModule;
import com.alvoria.hospital_switch_domain.di.HospitalSwitchDomainModule;
import com.alvoria.hospital_switch_presentation.add_hospital.AddHospitalSplashViewModel_HiltModules;
import com.alvoria.hospital_switch_presentation.di.HospitalSwitchViewModelFactoryProvider;
import com.alvoria.hospital_switch_presentation.favourite.FavouriteHospitalsViewModel_HiltModules;
import com.alvoria.hospital_switch_presentation.hospital.HospitalSelectViewModel_HiltModules;
import com.alvoria.nhs_auth_domain.di.NHSAuthDomainModule;
import com.alvoria.nhs_auth_domain.di.NHSAuthDomainViewModelModule;
import com.alvoria.nhs_auth_presentation.confirm_password.ConfirmNhsPasswordViewModel_HiltModules;
import com.alvoria.nhs_auth_presentation.di.NhsAuthViewModelFactoryProvider;
import com.alvoria.number_data.di.NumberDataModule;
import com.alvoria.onboarding_domain.di.OnboardingDomainModule;
import com.alvoria.onboarding_domain.di.OnboardingDomainModule2;
import com.alvoria.onboarding_presentation.country_select.CountrySelectViewModel_HiltModules;
import com.alvoria.onboarding_presentation.di.OnboardingViewModelFactoryProvider;
import com.alvoria.onboarding_presentation.landing.LandingScreenViewModel_HiltModules;
import com.alvoria.onboarding_presentation.login.LoginViewModel_HiltModules;
import com.alvoria.onboarding_presentation.password_reset.PasswordResetViewModel_HiltModules;
import com.alvoria.onboarding_presentation.sign_up.SignUpViewModel_HiltModules;
import com.alvoria.onboarding_presentation.sign_up.grade.GradeSelectViewModel_HiltModules;
import com.alvoria.onboarding_presentation.sign_up.role.RoleSelectViewModel_HiltModules;
import com.alvoria.password_validation_data.di.PasswordValidationDataModule;
import com.alvoria.patient_data.di.PatientDataModule;
import com.alvoria.privacy_domain.di.PrivacyDomainModule;
import com.alvoria.privacy_presentation.cookie.CookieAgreementViewModel_HiltModules;
import com.alvoria.privacy_presentation.settings.PrivacySettingsViewModel_HiltModules;
import com.alvoria.quick_dial_domain.di.QuickDialDomainModule;
import com.alvoria.quick_dial_presentation.QuickDialViewModel_HiltModules;
import com.alvoria.security_domain.di.SecurityDomainModule;
import com.alvoria.security_presentation.pin.biometric.setup.BiometricSetupViewModel_HiltModules;
import com.alvoria.security_presentation.pin.enter.PinEntryViewModel_HiltModules;
import com.alvoria.security_presentation.pin.setup.complete.SecuritySetupCompleteViewModel_HiltModules;
import com.alvoria.security_presentation.pin.setup.pin.PinSetupViewModel_HiltModules;
import com.alvoria.settings_data.di.SettingsDataModule;
import com.alvoria.settings_domain.di.SettingsDomainModule;
import com.alvoria.settings_domain.di.SettingsDomainModule2;
import com.alvoria.settings_presentation.delete_account.DeleteAccountViewModel_HiltModules;
import com.alvoria.settings_presentation.di.SettingsViewModelFactoryProvider;
import com.alvoria.settings_presentation.email.ChangeEmailViewModel_HiltModules;
import com.alvoria.settings_presentation.password.change.ChangePasswordViewModel_HiltModules;
import com.alvoria.settings_presentation.security.SecuritySettingsViewModel_HiltModules;
import com.alvoria.settings_presentation.settings.SettingsViewModel_HiltModules;
import com.alvoria.settings_presentation.tutorials.TutorialSettingsViewModel_HiltModules;
import com.alvoria.support_data.di.SupportDataModule;
import com.alvoria.support_domain.di.SupportDomainModule;
import com.alvoria.support_presentation.SupportFormViewModel_HiltModules;
import com.alvoria.survey_data.di.SurveyDataModule;
import com.alvoria.unread_counts_data.di.UnreadCountsDataModule;
import com.alvoria.user_data.di.UserDataModule;
import com.alvoria.user_domain.di.UserDomainModule;
import com.alvoria.walkthrough_domain.di.WalkthroughDomainModule;
import com.alvoria.walkthrough_presentation.di.WalkthroughViewModelFactoryProvider;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the component and module types nested inside it; it holds no state
 * and has no behaviour of its own.
 */
public final class AlvoriaApp_HiltComponents {
  /**
   * The private constructor rules out instances, because every member is a static nested type that
   * is reached through the outer class name.
   */
  private AlvoriaApp_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of any component that includes
   * this module. SingletonC is the only one that does, so every activity-retained graph can draw
   * on all app-wide bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the Dagger-implemented ActivityRetainedC.Builder under Hilt's generic builder type.
     * The retained-component builder entry point that SingletonC implements asks only for the
     * generic type, and without this binding that request would have no provider and the graph
     * would fail to build.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Only SingletonC includes this module, so ServiceC hangs directly off the root. Services
   * therefore see app-wide bindings but nothing installed in the activity-retained, activity or
   * view model levels.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Supplies ServiceC.Builder wherever the generic ServiceComponentBuilder is requested, which
     * is how the service builder entry point on SingletonC gets a builder for this tree.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityRetainedC is the only component that includes this module, so each ActivityC it builds
   * shares that retained parent's bindings. Those include the view model keys, lifecycle and
   * saved-state bindings listed there.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements the activity component builder entry point, which returns the
     * generic ActivityComponentBuilder. This binding is what answers that call with
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also included only by ActivityRetainedC, which places ViewModelC beside ActivityC rather than
   * under it. Both share the same retained parent, but neither sees the other's bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * When a view model is created through Hilt's view model factory, a ViewModelComponentBuilder
     * is requested to build its graph. This binding maps that request to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Only ActivityC includes this module, so a ViewC can inject activity, retained and app-wide
   * bindings but nothing from FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Lets the view component builder entry point on ActivityC return ViewC.Builder through the
     * generic ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only ActivityC includes this module, so every FragmentC is a child of the activity graph it
   * was built from and inherits all of that graph's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Answers the fragment component builder entry point on ActivityC with FragmentC.Builder,
     * typed as the generic FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC is the only includer, which makes ViewWithFragmentC a grandchild of ActivityC. Views
   * built through it can inject fragment bindings as well as everything ViewC can reach.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the generic ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder for the
     * matching entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules of its own, so every binding it injects comes from FragmentC or one of
   * FragmentC's ancestors. A binding needed here must be installed at one of those levels.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. The view passed to the generic builder's setter before build
     * becomes a binding inside the new graph.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs only the builder module for its own child, so all of its injectable bindings come
   * from ActivityC upward. Through DefaultViewModelFactories.FragmentEntryPoint, fragments obtain
   * their default view model factory from this graph. The ViewWithFragment builder entry point
   * hands out the child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The fragment instance given to the generic FragmentComponentBuilder before build becomes a
     * binding in FragmentC and in any ViewWithFragmentC built beneath it.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf component with no modules and no child builder module. Each binding it resolves comes
   * from ActivityC, ActivityRetainedC or SingletonC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The view passed to the builder's setter becomes a binding inside the ViewC graph built from
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Bindings here are visible only inside one view model's graph. That graph is a child of
   * ActivityRetainedC and a sibling of ActivityC. Nothing installed in ActivityC can be injected
   * into a view model, and nothing installed here reaches activity, fragment or view code. Several
   * domain modules are split across that boundary: AdminDomainModule, OnboardingDomainModule,
   * SettingsDomainModule, ContactGpDomainModule and AlvoriaOnboardingDomainModule are here, while
   * their "2" variants are in ActivityC. HospitalSelectDomainModule and
   * NHSAuthDomainViewModelModule are here, while HospitalSwitchDomainModule and
   * NHSAuthDomainModule are there. Moving a module from one list to the other changes which side
   * can inject its bindings.
   */
  @Subcomponent(
      modules = {
          AccessRequestsViewModel_HiltModules.BindsModule.class,
          AccountDetailsViewModel_HiltModules.BindsModule.class,
          com.alvoria.settings_presentation.account_details.AccountDetailsViewModel_HiltModules.BindsModule.class,
          AlvoriaOnboardingDomainModule.class,
          AlvoriaSignUpViewModel_HiltModules.BindsModule.class,
          AlvoriaWebDomainModule.class,
          AddHospitalSplashViewModel_HiltModules.BindsModule.class,
          AdminContainerViewModel_HiltModules.BindsModule.class,
          AdminDashboardViewModel_HiltModules.BindsModule.class,
          AdminDomainModule.class,
          BiometricSetupViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ConfirmNhsPasswordViewModel_HiltModules.BindsModule.class,
          ConfirmPasswordDomainModule.class,
          ConfirmPasswordViewModel_HiltModules.BindsModule.class,
          ContactGpDomainModule.class,
          ContactGpViewModel_HiltModules.BindsModule.class,
          ConversationInboxViewModel_HiltModules.BindsModule.class,
          CookieAgreementViewModel_HiltModules.BindsModule.class,
          CountrySelectViewModel_HiltModules.BindsModule.class,
          DebugViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DirectoryDomainModule.class,
          DirectoryModificationsViewModel_HiltModules.BindsModule.class,
          DirectoryViewModel_HiltModules.BindsModule.class,
          EmailFormViewModel_HiltModules.BindsModule.class,
          EmailInviteViewModel_HiltModules.BindsModule.class,
          EmailsViewModel_HiltModules.BindsModule.class,
          ExclusionListViewModel_HiltModules.BindsModule.class,
          FailedMessagesViewModel_HiltModules.BindsModule.class,
          FavouriteHospitalsViewModel_HiltModules.BindsModule.class,
          FavouritesViewModel_HiltModules.BindsModule.class,
          GradeSelectViewModel_HiltModules.BindsModule.class,
          HealthcareRoleSelectViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeDomainModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          HospitalSelectDomainModule.class,
          HospitalSelectViewModel_HiltModules.BindsModule.class,
          InvitesViewModel_HiltModules.BindsModule.class,
          LandingScreenViewModel_HiltModules.BindsModule.class,
          LaunchScreenViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MessageGpViewModel_HiltModules.BindsModule.class,
          NHSAuthDomainViewModelModule.class,
          NonAdminDashboardViewModel_HiltModules.BindsModule.class,
          NotificationPermissionViewModel_HiltModules.BindsModule.class,
          OnboardingDomainModule.class,
          PasswordResetViewModel_HiltModules.BindsModule.class,
          PasswordValidationDataModule.class,
          PatientMessageViewModel_HiltModules.BindsModule.class,
          PinEntryViewModel_HiltModules.BindsModule.class,
          PinSetupViewModel_HiltModules.BindsModule.class,
          PracticeUnavailableViewModel_HiltModules.BindsModule.class,
          PrivacyDomainModule.class,
          PrivacySettingsViewModel_HiltModules.BindsModule.class,
          QuickDialDomainModule.class,
          QuickDialViewModel_HiltModules.BindsModule.class,
          RecentItemOptionsViewModel_HiltModules.BindsModule.class,
          RequestNewOrganisationViewModel_HiltModules.BindsModule.class,
          RequestedOrganisationViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          RoleSelectViewModel_HiltModules.BindsModule.class,
          ScribeFormViewModel_HiltModules.BindsModule.class,
          ScribeViewModel_HiltModules.BindsModule.class,
          SecurityDomainModule.class,
          SecuritySettingsViewModel_HiltModules.BindsModule.class,
          SecuritySetupCompleteViewModel_HiltModules.BindsModule.class,
          SecuritySetupSplashViewModel_HiltModules.BindsModule.class,
          SenderUnavailableViewModel_HiltModules.BindsModule.class,
          SettingsDomainModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SpecialitySelectViewModel_HiltModules.BindsModule.class,
          SupportDomainModule.class,
          SupportFormViewModel_HiltModules.BindsModule.class,
          TermsOfServiceViewModel_HiltModules.BindsModule.class,
          TutorialSettingsViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthSetupCompleteViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthSetupViewModel_HiltModules.BindsModule.class,
          TwoFactorAuthSplashViewModel_HiltModules.BindsModule.class,
          UserDomainModule.class,
          UsersViewModel_HiltModules.BindsModule.class,
          UsersWorkspacesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModelComponentBuilder takes a SavedStateHandle and a ViewModelLifecycle before
    // build. Both become bindings that the view model and domain modules listed above can inject.
    // Any binding in those modules without a scope is created anew on each request inside a graph.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The two builder modules at the top make FragmentC and ViewC children of this component.
   * ActivityModule, EditDirectoryModule and WalkthroughDomainModule appear in no other module list
   * in this file. Every interface this class implements, including the view model factory
   * providers and MainActivity's injector, is satisfied by Dagger from these modules plus the
   * retained and app-wide graphs. Adding a method to any of those interfaces therefore needs a
   * binding reachable from here. HiltWrapper_DefaultViewModelFactories_ActivityModule backs the
   * default factory entry point the activity uses.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          AlvoriaOnboardingDomainModule2.class,
          ActivityModule.class,
          AdminDomainModule2.class,
          ContactGpDomainModule2.class,
          EditDirectoryModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HospitalSwitchDomainModule.class,
          NHSAuthDomainModule.class,
          OnboardingDomainModule2.class,
          SettingsDomainModule2.class,
          WalkthroughDomainModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AppViewModelFactoryProvider,
      AlvoriaOnboardingViewModelFactoryProvider,
      AlvoriaWebViewModelFactoryProvider,
      AdminViewModelFactoryProvider,
      ContactGpViewModelFactoryProvider,
      DirectoryMonitoringViewModelFactoryProvider,
      DirectoryViewModelFactoryProvider,
      HospitalSwitchViewModelFactoryProvider,
      NhsAuthViewModelFactoryProvider,
      OnboardingViewModelFactoryProvider,
      SettingsViewModelFactoryProvider,
      WalkthroughViewModelFactoryProvider,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The activity handed to the generic ActivityComponentBuilder before build becomes a binding
    // in ActivityC and in every FragmentC, ViewC and ViewWithFragmentC built beneath it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Every view model whose BindsModule sits in ViewModelC has its KeyModule here, and the reverse
   * holds as well. The keys live at this level so that ActivityC, which implements the view model
   * creator entry point, can read them before any ViewModelC exists. Two view models share the
   * simple name AccountDetailsViewModel. The settings one is written with its full package because
   * the import already names the web one, and each keeps its own key and binding. The lifecycle
   * and saved-state wrapper modules make those bindings available to both ActivityC and
   * ViewModelC.
   */
  @Subcomponent(
      modules = {
          AccessRequestsViewModel_HiltModules.KeyModule.class,
          AccountDetailsViewModel_HiltModules.KeyModule.class,
          com.alvoria.settings_presentation.account_details.AccountDetailsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AlvoriaSignUpViewModel_HiltModules.KeyModule.class,
          AddHospitalSplashViewModel_HiltModules.KeyModule.class,
          AdminContainerViewModel_HiltModules.KeyModule.class,
          AdminDashboardViewModel_HiltModules.KeyModule.class,
          BiometricSetupViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ConfirmNhsPasswordViewModel_HiltModules.KeyModule.class,
          ConfirmPasswordViewModel_HiltModules.KeyModule.class,
          ContactGpViewModel_HiltModules.KeyModule.class,
          ConversationInboxViewModel_HiltModules.KeyModule.class,
          CookieAgreementViewModel_HiltModules.KeyModule.class,
          CountrySelectViewModel_HiltModules.KeyModule.class,
          DebugViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DirectoryModificationsViewModel_HiltModules.KeyModule.class,
          DirectoryViewModel_HiltModules.KeyModule.class,
          EmailFormViewModel_HiltModules.KeyModule.class,
          EmailInviteViewModel_HiltModules.KeyModule.class,
          EmailsViewModel_HiltModules.KeyModule.class,
          ExclusionListViewModel_HiltModules.KeyModule.class,
          FailedMessagesViewModel_HiltModules.KeyModule.class,
          FavouriteHospitalsViewModel_HiltModules.KeyModule.class,
          FavouritesViewModel_HiltModules.KeyModule.class,
          GradeSelectViewModel_HiltModules.KeyModule.class,
          HealthcareRoleSelectViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          HospitalSelectViewModel_HiltModules.KeyModule.class,
          InvitesViewModel_HiltModules.KeyModule.class,
          LandingScreenViewModel_HiltModules.KeyModule.class,
          LaunchScreenViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MessageGpViewModel_HiltModules.KeyModule.class,
          NonAdminDashboardViewModel_HiltModules.KeyModule.class,
          NotificationPermissionViewModel_HiltModules.KeyModule.class,
          PasswordResetViewModel_HiltModules.KeyModule.class,
          PatientMessageViewModel_HiltModules.KeyModule.class,
          PinEntryViewModel_HiltModules.KeyModule.class,
          PinSetupViewModel_HiltModules.KeyModule.class,
          PracticeUnavailableViewModel_HiltModules.KeyModule.class,
          PrivacySettingsViewModel_HiltModules.KeyModule.class,
          QuickDialViewModel_HiltModules.KeyModule.class,
          RecentItemOptionsViewModel_HiltModules.KeyModule.class,
          RequestNewOrganisationViewModel_HiltModules.KeyModule.class,
          RequestedOrganisationViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          RoleSelectViewModel_HiltModules.KeyModule.class,
          ScribeFormViewModel_HiltModules.KeyModule.class,
          ScribeViewModel_HiltModules.KeyModule.class,
          SecuritySettingsViewModel_HiltModules.KeyModule.class,
          SecuritySetupCompleteViewModel_HiltModules.KeyModule.class,
          SecuritySetupSplashViewModel_HiltModules.KeyModule.class,
          SenderUnavailableViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SpecialitySelectViewModel_HiltModules.KeyModule.class,
          SupportFormViewModel_HiltModules.KeyModule.class,
          TermsOfServiceViewModel_HiltModules.KeyModule.class,
          TutorialSettingsViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthSetupCompleteViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthSetupViewModel_HiltModules.KeyModule.class,
          TwoFactorAuthSplashViewModel_HiltModules.KeyModule.class,
          UsersViewModel_HiltModules.KeyModule.class,
          UsersWorkspacesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. ActivityRetainedCBuilderModule exposes it to SingletonC's
    // retained builder entry point as the generic ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules, so the push notification service, whose injector interface this component
   * implements, can receive only app-wide bindings from SingletonC. Activity, retained or view
   * model bindings are out of its reach.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushNotificationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * The service instance passed to the generic ServiceComponentBuilder before build becomes a
     * binding within that ServiceC graph.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The root component holds the networking, storage, data, analytics and configuration modules,
   * so their bindings are visible at every level beneath it. The worker modules sit here beside
   * HiltWrapper_WorkerFactoryModule, which means the workers can draw only on app-wide bindings.
   * The Singleton scope makes any binding marked with it be created once per SingletonC instance,
   * and Dagger rejects that scope on the child components. The implemented interfaces give the
   * application's injector, LogoutServices and the retained and service builder entry points their
   * methods, and each of those methods resolves from this graph alone.
   */
  @Component(
      modules = {
          AccessDataModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AlvoriaNetworkingModule.class,
          AlvoriaUserDataDomain.class,
          AlvoriaWebDataModule.class,
          AdminDataModule.class,
          AnalyticsDataModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          ClinicianMessagingDataModule.class,
          ClinicianMessagingWorker_HiltModule.class,
          ConfigDataModule.class,
          ContactGpDataModule.class,
          CoreDomainModule.class,
          CoreStorageModule.class,
          CoreUiModule.class,
          DirectoryMonitoringDomainModule.class,
          EmailDataModule.class,
          GPDataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HomeDataModule.class,
          HospitalSwitchDataModule.class,
          NetworkingDataModule.class,
          NumberDataModule.class,
          PECRAgreementWorker_HiltModule.class,
          PatientDataModule.class,
          SettingsDataModule.class,
          SupportDataModule.class,
          SurveyDataModule.class,
          TestNotificationWorker_HiltModule.class,
          UnreadCountPollWorker_HiltModule.class,
          UnreadCountStarterWorker_HiltModule.class,
          UnreadCountsDataModule.class,
          UserDataModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AlvoriaApp_GeneratedInjector,
      LogoutServices,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
