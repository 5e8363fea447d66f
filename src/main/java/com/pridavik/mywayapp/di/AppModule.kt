/*
 * Supplies the app-wide object graph to Hilt: one HTTP client, a Retrofit service per remote host,
 * repositories wrapping those services, DAOs taken from the single database, and the preference,
 * route, saved-place, date-formatting and metrics objects built on them. Dependencies chain by
 * type: OkHttpClient feeds every Retrofit service, OptimizationApi feeds the optimization, auth
 * and export repositories, and AppDataBase feeds the DAOs that the data-access objects and
 * repositories wrap. Most providers are @Singleton, so each such object is built on first request
 * and then reused; the four DAO providers are unscoped.
 */
package com.pridavik.mywayapp.di

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import com.pridavik.mywayapp.auth.logIn.LogInRepo
import com.pridavik.mywayapp.auth.logIn.LogInRepoImp
import com.pridavik.mywayapp.auth.logout.LogoutRepo
import com.pridavik.mywayapp.auth.logout.LogoutRepoImp
import com.pridavik.mywayapp.auth.registration.RegistrationRepo
import com.pridavik.mywayapp.auth.registration.RegistrationRepoImp
import com.pridavik.mywayapp.auth.signUp.SignUpRepo
import com.pridavik.mywayapp.auth.signUp.SignUpRepoImp
import com.pridavik.mywayapp.data.api.OptimizationApi
import com.pridavik.mywayapp.db.dao.AddressDao
import com.pridavik.mywayapp.db.dao.RouteDao
import com.pridavik.mywayapp.db.dao.SavedPlaceDao
import com.pridavik.mywayapp.db.database.AppDataBase
import com.pridavik.mywayapp.db.saveState.OptimizationStateDao
import com.pridavik.mywayapp.exportRoute.ExportRepoImp
import com.pridavik.mywayapp.exportRoute.repository.ExportRepo
import com.pridavik.mywayapp.geocoding.ArcGis.ArcGisApi
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepo
import com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates.ArcGisFindCandidatesRepoImp
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRep
import com.pridavik.mywayapp.geocoding.ArcGis.reverseGeocode.ArcGisReverseRepImp
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepo
import com.pridavik.mywayapp.geocoding.ArcGis.suggest.ArcGisSuggestionRepoImp
import com.pridavik.mywayapp.geocoding.Here.AddressLookUpRepo
import com.pridavik.mywayapp.geocoding.Here.AddressLookUpRepoImp
import com.pridavik.mywayapp.geocoding.Here.AddressRegeocodeRepo
import com.pridavik.mywayapp.geocoding.Here.AddressRegeocodeRepoImp
import com.pridavik.mywayapp.geocoding.Here.HereApi
import com.pridavik.mywayapp.geocoding.Here.HereLookUpApi
import com.pridavik.mywayapp.geocoding.Here.ServiceApiLocation
import com.pridavik.mywayapp.optimization.repo.OptimizationRepo
import com.pridavik.mywayapp.optimization.repo.OptimizationRepoImp
import com.pridavik.mywayapp.optimization.repo.OptimizationResultRepo
import com.pridavik.mywayapp.optimization.repo.OptimizationResultRepoImp
import com.pridavik.mywayapp.optimization.repo.OptimizationStatusRepo
import com.pridavik.mywayapp.optimization.repo.OptimizationStatusRepoImp
import com.pridavik.mywayapp.preferences.HawkPreferenceDataAccessObject
import com.pridavik.mywayapp.preferences.IPreferenceDataAccessObject
import com.pridavik.mywayapp.preferences.IPreferencesRepository
import com.pridavik.mywayapp.preferences.PreferencesRepository
import com.pridavik.mywayapp.route.AccessController
import com.pridavik.mywayapp.route.AddressDataAccessObject
import com.pridavik.mywayapp.route.AppsFlyerMetrics
import com.pridavik.mywayapp.route.IAccessController
import com.pridavik.mywayapp.route.IAddressDataAccessObject
import com.pridavik.mywayapp.route.IAddressRepository
import com.pridavik.mywayapp.route.IMetrics
import com.pridavik.mywayapp.route.IRouteDataAccessObject
import com.pridavik.mywayapp.route.IRouteRepository
import com.pridavik.mywayapp.route.IUserPreferences
import com.pridavik.mywayapp.route.RouteDataAccessObject
import com.pridavik.mywayapp.route.RouteRepository
import com.pridavik.mywayapp.route.StringProvider
import com.pridavik.mywayapp.route.UserPreferences
import com.pridavik.mywayapp.savedPlace.ISavedPlaceDataAccessObject
import com.pridavik.mywayapp.savedPlace.ISavedPlaceRepository
import com.pridavik.mywayapp.savedPlace.SavedPlaceDataAccessObject
import com.pridavik.mywayapp.savedPlace.SavedPlaceRepository
import com.pridavik.mywayapp.search.address.repository.AddressListRepoImp
import com.pridavik.mywayapp.search.address.repository.AddressListRepository
import com.pridavik.mywayapp.search.address.repository.AddressRepoImp
import com.pridavik.mywayapp.search.address.repository.AddressRepository
import com.pridavik.mywayapp.utils.SharedPref
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import com.pridavik.mywayapp.utils.date.IDatesFormatter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // -Dmywayapp.baseUrl=http://127.0.0.1:PORT sends every service to that server, each keeping
    // its path; unset, the URL the code names.
    private fun baseUrl(url: String) =
        System.getProperty("mywayapp.baseUrl")?.let { it.trimEnd('/') + url.toHttpUrl().encodedPath } ?: url

    /**
     * One client is shared by all five Retrofit services below, so any interceptor added here
     * applies to every geocoding and optimization call.
     */
    @Provides
    @Singleton
    fun getOkHttp(@ApplicationContext context: Context): OkHttpClient {
        // Any exception while building is rethrown wrapped in RuntimeException, so the first
        // request for the client fails with that wrapper around the cause.
        return try {
            with(OkHttpClient.Builder())
            {
                val logInterceptor = HttpLoggingInterceptor()
                // Tests the FLAG_DEBUGGABLE bit of the installed app's flags. Debuggable builds
                // log full headers and bodies of requests and responses; other builds log nothing,
                // with the interceptor still attached.
                val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                logInterceptor.level = if (debuggable) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                this.addInterceptor(logInterceptor)
                build()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Each host gets its own Retrofit instance, since a Retrofit instance has one base URL. All of
     * them share the client and use a Gson converter.
     */
    @Provides
    @Singleton
    fun getServiceApi(client: OkHttpClient): HereApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl("https://geocode.search.hereapi.com/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HereApi::class.java)
    }

    @Provides
    @Singleton
    fun getRegeocodeApi(client: OkHttpClient): ServiceApiLocation {
        return Retrofit.Builder()
            .baseUrl(baseUrl("https://revgeocode.search.hereapi.com/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ServiceApiLocation::class.java)
    }

    @Provides
    @Singleton
    fun getLookUp(client: OkHttpClient): HereLookUpApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl("https://lookup.search.hereapi.com/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HereLookUpApi::class.java)
    }

    @Provides
    @Singleton
    fun getArcGisApi(client: OkHttpClient): ArcGisApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ArcGisApi::class.java)
    }

    /**
     * Eight providers below build their repositories on this single service: route sending,
     * status, result, registration, logout, login, sign-up and export.
     */
    @Provides
    @Singleton
    fun getOptimizationApi(client: OkHttpClient): OptimizationApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl("https://api.optimizer.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(OptimizationApi::class.java)
    }

    /**
     * SharedPref receives the application context, so holding it as a singleton does not keep an
     * Activity alive.
     */
    @Provides
    @Singleton
    fun getSharedPref(@ApplicationContext context: Context): SharedPref {
        return SharedPref(context)
    }

    @Provides
    @Singleton
    fun getAddress(hereApi: HereApi): AddressRepository {
        return AddressRepoImp(hereApi)
    }

    @Provides
    @Singleton
    fun getLookUpApi(lookUpApi: HereLookUpApi): AddressLookUpRepo {
        return AddressLookUpRepoImp(lookUpApi)
    }

    /**
     * The reverse-geocoding repository uses the revgeocode host's service, not HereApi.
     */
    @Provides
    @Singleton
    fun getAddressRegeocode(serviceApiLocation: ServiceApiLocation): AddressRegeocodeRepo {
        return AddressRegeocodeRepoImp(serviceApiLocation)
    }

    /**
     * AddressRepository and AddressListRepository both wrap the same singleton HereApi.
     */
    @Provides
    @Singleton
    fun getAddressList(hereApi: HereApi): AddressListRepository {
        return AddressListRepoImp(hereApi)
    }

    @Provides
    @Singleton
    fun sendRoute(optimizationApi: OptimizationApi): OptimizationRepo {
        return OptimizationRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun getStatus(optimizationApi: OptimizationApi): OptimizationStatusRepo {
        return OptimizationStatusRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun getResult(optimizationApi: OptimizationApi): OptimizationResultRepo {
        return OptimizationResultRepoImp(optimizationApi)
    }

    /**
     * Although it is named getAccessToken, this supplies RegistrationRepo; callers receive it by
     * asking for that type.
     */
    @Provides
    @Singleton
    fun getAccessToken(optimizationApi: OptimizationApi): RegistrationRepo {
        return RegistrationRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun logout(optimizationApi: OptimizationApi): LogoutRepo {
        return LogoutRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun logIn(optimizationApi: OptimizationApi): LogInRepo {
        return LogInRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun signUp(optimizationApi: OptimizationApi): SignUpRepo {
        return SignUpRepoImp(optimizationApi)
    }

    @Provides
    @Singleton
    fun export(optimizationApi: OptimizationApi): ExportRepo {
        return ExportRepoImp(optimizationApi)
    }

    /**
     * The three ArcGis repositories share one ArcGisApi, so suggestions, reverse geocoding and
     * candidate lookup all go to the same base URL.
     */
    @Provides
    @Singleton
    fun suggestion(arcGisApi: ArcGisApi): ArcGisSuggestionRepo {
        return ArcGisSuggestionRepoImp(arcGisApi)
    }

    @Provides
    @Singleton
    fun reverseGeocode(arcGisApi: ArcGisApi): ArcGisReverseRep {
        return ArcGisReverseRepImp(arcGisApi)
    }

    @Provides
    @Singleton
    fun findCandidates(arcGisApi: ArcGisApi): ArcGisFindCandidatesRepo {
        return ArcGisFindCandidatesRepoImp(arcGisApi)
    }

    /**
     * Unscoped, so Hilt calls routeDao() on each injection. The database itself is a singleton, so
     * every result comes from the same AppDataBase.
     */
    @Provides
    fun provideRouteDao(appDatabase: AppDataBase): RouteDao {
        return appDatabase.routeDao()
    }

    @Provides
    fun provideSavedPlaceDao(appDatabase: AppDataBase): SavedPlaceDao {
        return appDatabase.savedPlaceDao()
    }

    /**
     * Supplies OptimizationStateDao from optimizationStateDao(). The method name mentions routes,
     * but the return type decides where it is injected.
     */
    @Provides
    fun provideRouteStateDao(appDatabase: AppDataBase): OptimizationStateDao {
        return appDatabase.optimizationStateDao()
    }

    @Provides
    fun provideAddressDao(appDatabase: AppDataBase): AddressDao {
        return appDatabase.addressDao()
    }

    /**
     * The preference data-access object takes no arguments, and PreferencesRepository below
     * receives it through the interface type.
     */
    @Singleton
    @Provides
    fun providePreferenceDataAccessObject(): IPreferenceDataAccessObject =
        HawkPreferenceDataAccessObject()

    /**
     * Route storage combines the route DAO with IUserPreferences, which comes from
     * providePreferencesRepository3 below.
     */
    @Singleton
    @Provides
    fun routeDataAccessObject(routeDao: RouteDao, prefs: IUserPreferences): IRouteDataAccessObject =
        RouteDataAccessObject(
            routeDao,
            prefs
        )

    @Singleton
    @Provides
    fun addressDataAccessObject(addressDao: AddressDao): IAddressDataAccessObject =
        AddressDataAccessObject(addressDao)

    @Singleton
    @Provides
    fun providePreferencesRepository(
        preferencesDao: IPreferenceDataAccessObject,
    ): IPreferencesRepository {
        return PreferencesRepository(preferencesDao)
    }

    /**
     * Despite its name, this supplies IUserPreferences, built only from the Application. Route
     * storage and RouteRepository both receive this one instance.
     */
    @Singleton
    @Provides
    fun providePreferencesRepository3(application: Application): IUserPreferences {
        return UserPreferences(application)
    }

    /**
     * Parameter names do not match their types: preferencesDao is the route data-access object.
     */
    @Singleton
    @Provides
    fun provideRouteRepository(
        preferences2: IUserPreferences,
        preferencesDao: IRouteDataAccessObject,
        stringProvider: StringProvider
    ): IRouteRepository {
        return RouteRepository(preferences2, preferencesDao, stringProvider)
    }

    @Singleton
    @Provides
    fun provideSavedPlaceDataAccessObject(savedPlaceDao: SavedPlaceDao): ISavedPlaceDataAccessObject {
        return SavedPlaceDataAccessObject(savedPlaceDao)
    }

    @Singleton
    @Provides
    fun provideSavedPlaceRepository(savedPlaceDataAccessObject: SavedPlaceDataAccessObject): ISavedPlaceRepository {
        return SavedPlaceRepository(savedPlaceDataAccessObject)
    }

    /**
     * The fully qualified name selects the route package's AddressRepository, because the imported
     * AddressRepository is the search repository with the same simple name.
     */
    @Singleton
    @Provides
    fun provideAddressRepository(
        addressDao: IAddressDataAccessObject
    ): IAddressRepository {
        return com.pridavik.mywayapp.route.AddressRepository(addressDao)
    }

    @Singleton
    @Provides
    fun provideContext(application: Application): Context = application.applicationContext

    @Singleton
    @Provides
    fun provideFormatter(context: Context): IDatesFormatter = DefaultDatesFormatter(context)

    /**
     * The one "localStorage" database, built with its migrations by AppDataBase.getDataBase.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDataBase {
        return AppDataBase.getDataBase(appContext)
    }

    /**
     * One access controller is shared, and the metrics provider below receives that same instance.
     */
    @Singleton
    @Provides
    fun provideAccessController(): IAccessController {
        return AccessController()
    }

    /**
     * AppsFlyerMetrics is built once, with the application context and the singleton access
     * controller.
     */
    @Singleton
    @Provides
    fun provideMetrics(@ApplicationContext appContext: Context, accessController: IAccessController): IMetrics {
        return AppsFlyerMetrics(appContext, accessController)
    }
}
