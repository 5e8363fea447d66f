/*
 * Declares the component tree used for dependency injection across the app and wires each level to
 * the next. SingletonC is the root. ActivityRetainedC and ServiceC hang off it, ActivityC and
 * ViewModelC off ActivityRetainedC, FragmentC and ViewC off ActivityC, and ViewWithFragmentC off
 * FragmentC. Each link is a small module that lists the child under subcomponents and binds the
 * child's Builder to the matching library builder type. The component managers fetch that builder
 * through the entry-point interfaces each parent implements. A child can only be built from an
 * existing parent, and bindings are visible downward, never up.
 */
package com.pridavik.mywayapp.di;

import com.pridavik.mywayapp.auth.logIn.LogInViewModel_HiltModules;
import com.pridavik.mywayapp.auth.logout.LogoutViewModel_HiltModules;
import com.pridavik.mywayapp.auth.signUp.SignUpViewModel_HiltModules;
import com.pridavik.mywayapp.db.saveState.OptimizationStateViewModel_HiltModules;
import com.pridavik.mywayapp.dev.DevelopmentFragment_GeneratedInjector;
import com.pridavik.mywayapp.geocoding.ArcGis.SearchArcGisViewModel_HiltModules;
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel_HiltModules;
import com.pridavik.mywayapp.geocoding.PagerMapFragment_GeneratedInjector;
import com.pridavik.mywayapp.location.LocationResponseFragment_GeneratedInjector;
import com.pridavik.mywayapp.main.MainActivityViewModel_HiltModules;
import com.pridavik.mywayapp.main.MainActivity_GeneratedInjector;
import com.pridavik.mywayapp.optimization.view.OptimizationFragment_GeneratedInjector;
import com.pridavik.mywayapp.optimization.view.OptimizationRouteViewModel_HiltModules;
import com.pridavik.mywayapp.route.AddressViewModel_HiltModules;
import com.pridavik.mywayapp.route.MainFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.MapStyleFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.MapStyleViewModel_HiltModules;
import com.pridavik.mywayapp.route.RouteViewModel_HiltModules;
import com.pridavik.mywayapp.route.routeSetting.AvoidFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.routeSetting.OptimizationModeFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.routeSetting.VehicleFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.routes.CompletedRoutesFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.routes.CompletedRoutesPagingViewModel_HiltModules;
import com.pridavik.mywayapp.route.routes.DraftRoutesFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.routes.DraftRoutesPagingViewModel_HiltModules;
import com.pridavik.mywayapp.route.routes.RouteFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.stopDetails.StopDetailsFragment_GeneratedInjector;
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel_HiltModules;
import com.pridavik.mywayapp.savedPlace.SavedPlaceFragment_GeneratedInjector;
import com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel_HiltModules;
import com.pridavik.mywayapp.savedPlace.contact.ContactFragment_GeneratedInjector;
import com.pridavik.mywayapp.savedPlace.contact.ContactSheet_GeneratedInjector;
import com.pridavik.mywayapp.savedPlace.contact.ContactViewModel_HiltModules;
import com.pridavik.mywayapp.search.SearchFragment_GeneratedInjector;
import com.pridavik.mywayapp.search.SearchViewModel_HiltModules;
import com.pridavik.mywayapp.search.address.ui.AddressFragment_GeneratedInjector;
import com.pridavik.mywayapp.search.address.viewModel.AddressListViewModel_HiltModules;
import com.pridavik.mywayapp.search.editAddress.ChangeAddressFragment_GeneratedInjector;
import com.pridavik.mywayapp.search.list.PagerListFragment_GeneratedInjector;
import com.pridavik.mywayapp.search.map.ui.LocationDetailsFragment_GeneratedInjector;
import com.pridavik.mywayapp.settings.ChangeMapFragment_GeneratedInjector;
import com.pridavik.mywayapp.settings.GeocodingProviderFragment_GeneratedInjector;
import com.pridavik.mywayapp.settings.PercisionFragment_GeneratedInjector;
import com.pridavik.mywayapp.settings.PreferencesFragment_GeneratedInjector;
import com.pridavik.mywayapp.settings.SettingFragment_GeneratedInjector;
import com.pridavik.mywayapp.timePickers.PreferencesViewModel_HiltModules;
import com.pridavik.mywayapp.timePickers.TimeFragment_GeneratedInjector;
import com.pridavik.mywayapp.webView.ChatFragment_GeneratedInjector;
import com.pridavik.mywayapp.webView.HelpFragment_GeneratedInjector;
import com.pridavik.mywayapp.webView.TalkToUsSheet_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only groups the nested components and modules; none of them holds state or logic of its own.
 */
public final class MyApp_HiltComponents {
  /**
   * The private constructor stops instantiation, since the class exists only to hold nested
   * declarations.
   */
  private MyApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          AppModule.class,
          MyApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          MapStyleViewModel_HiltModules.KeyModule.class,
          RouteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          CompletedRoutesPagingViewModel_HiltModules.KeyModule.class,
          SearchArcGisViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          GeocodingViewModel_HiltModules.KeyModule.class,
          OptimizationStateViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          OptimizationRouteViewModel_HiltModules.KeyModule.class,
          LogInViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          AddressListViewModel_HiltModules.KeyModule.class,
          SavedPlaceViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          StopDetailsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          DraftRoutesPagingViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule. The empty body
    // inherits every builder method from that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApp_HiltComponents.FragmentCBuilderModule.class,
          MyApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, which ActivityRetainedC lists.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          MapStyleViewModel_HiltModules.BindsModule.class,
          RouteViewModel_HiltModules.BindsModule.class,
          CompletedRoutesPagingViewModel_HiltModules.BindsModule.class,
          SearchArcGisViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          GeocodingViewModel_HiltModules.BindsModule.class,
          OptimizationStateViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          OptimizationRouteViewModel_HiltModules.BindsModule.class,
          LogInViewModel_HiltModules.BindsModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          AddressListViewModel_HiltModules.BindsModule.class,
          SavedPlaceViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          StopDetailsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          DraftRoutesPagingViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Exposed as ViewModelComponentBuilder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements DevelopmentFragment_GeneratedInjector,
      PagerMapFragment_GeneratedInjector,
      LocationResponseFragment_GeneratedInjector,
      OptimizationFragment_GeneratedInjector, MainFragment_GeneratedInjector,
      MapStyleFragment_GeneratedInjector, AvoidFragment_GeneratedInjector,
      OptimizationModeFragment_GeneratedInjector, VehicleFragment_GeneratedInjector,
      CompletedRoutesFragment_GeneratedInjector, DraftRoutesFragment_GeneratedInjector,
      RouteFragment_GeneratedInjector, StopDetailsFragment_GeneratedInjector,
      SavedPlaceFragment_GeneratedInjector, ContactFragment_GeneratedInjector,
      ContactSheet_GeneratedInjector, SearchFragment_GeneratedInjector,
      AddressFragment_GeneratedInjector, ChangeAddressFragment_GeneratedInjector,
      PagerListFragment_GeneratedInjector, LocationDetailsFragment_GeneratedInjector,
      ChangeMapFragment_GeneratedInjector, GeocodingProviderFragment_GeneratedInjector,
      PercisionFragment_GeneratedInjector, PreferencesFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector, TimeFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector, HelpFragment_GeneratedInjector,
      TalkToUsSheet_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC lists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component for views tied to a fragment. Its builder module is installed in
   * FragmentC, so views built here also see fragment-scoped bindings, unlike views in ViewC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Links FragmentC to ActivityC, the component that installs this module. The subcomponents
   * attribute makes FragmentC a child of whichever component lists it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the entry point SingletonC implements hand out ActivityRetainedC.Builder as an
     * ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so each ViewModel component is a sibling
   * of the activity component.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder for use by the ViewModel factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as the ViewComponentBuilder that ViewComponentManager requests through
     * the entry point on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager get ActivityC.Builder through the entry point
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder to ServiceComponentManager as a ServiceComponentBuilder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder as the ViewWithFragmentComponentBuilder requested through
     * the entry point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
