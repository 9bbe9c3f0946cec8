/*
 * Implements AppComponent by wiring module factories into memoized providers, then using those
 * providers to fill the fields of each injectable Android class. A Builder collects an AppModule,
 * which is required, and an optional UtilsModule. build then runs initialize once, which creates
 * every provider in dependency order. Each doInjection overload hands its target to a private
 * inject method that pulls values from the shared providers. So all targets of one component
 * instance receive the same Context, SharedPreferences, Gson, ApiCallInterface and Repository
 * objects, and only the ViewModelFactory is rebuilt on each injection.
 */
package com.app.securevisitorsystem.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.securevisitorsystem.repository.Repository;
import com.app.securevisitorsystem.server_connection.ApiCallInterface;
import com.app.securevisitorsystem.ui.ClientHomeActivity;
import com.app.securevisitorsystem.ui.ClientHomeActivity_MembersInjector;
import com.app.securevisitorsystem.ui.SplashScreen;
import com.app.securevisitorsystem.ui.SplashScreen_MembersInjector;
import com.app.securevisitorsystem.ui.VisitorHomeActivity;
import com.app.securevisitorsystem.ui.VisitorHomeActivity_MembersInjector;
import com.app.securevisitorsystem.utililty.MyJobIntentService;
import com.app.securevisitorsystem.utililty.MyJobIntentService_MembersInjector;
import com.app.securevisitorsystem.utililty.NetworkBroadcast;
import com.app.securevisitorsystem.utililty.NetworkBroadcast_MembersInjector;
import com.app.securevisitorsystem.viewmodels.ViewModelFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is assigned once in initialize and wrapped by DoubleCheck, so its
     * factory runs at most once and later get calls return the cached instance.
     */
    private Provider<Context> provideContextProvider;

    private Provider<SharedPreferences> getSharePrefObjProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> getRequestHeaderProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiCallInterface> getApiCallInterfaceProvider;

    private Provider<Repository> getRepositoryProvider;

    private DaggerAppComponent(Builder builder) {

        initialize(builder);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh ViewModelFactory on every call from the cached Context, Repository and Gson.
     * ClientHomeActivity and VisitorHomeActivity therefore each get their own factory while
     * sharing its inputs.
     */
    private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(provideContextProvider.get(), getRepositoryProvider.get(), provideGsonProvider.get());
    }

    /**
     * Order matters because each provider is passed as an argument to the ones created after it.
     * Context must exist before SharedPreferences, and Gson plus the OkHttpClient must exist
     * before Retrofit, which feeds the ApiCallInterface that the Repository wraps. Moving a line
     * above its inputs would hand a still-null provider field to the factory.
     */
    private void initialize(final Builder builder) {

        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        this.getSharePrefObjProvider = DoubleCheck.provider(UtilsModule_GetSharePrefObjFactory.create(builder.utilsModule, provideContextProvider));

        this.provideGsonProvider = DoubleCheck.provider(UtilsModule_ProvideGsonFactory.create(builder.utilsModule));

        this.getRequestHeaderProvider = DoubleCheck.provider(UtilsModule_GetRequestHeaderFactory.create(builder.utilsModule));

        this.provideRetrofitProvider = DoubleCheck.provider(UtilsModule_ProvideRetrofitFactory.create(builder.utilsModule, provideGsonProvider, getRequestHeaderProvider));

        this.getApiCallInterfaceProvider = DoubleCheck.provider(UtilsModule_GetApiCallInterfaceFactory.create(builder.utilsModule, provideRetrofitProvider));

        this.getRepositoryProvider = DoubleCheck.provider(UtilsModule_GetRepositoryFactory.create(builder.utilsModule, getApiCallInterfaceProvider));
    }

    @Override
    public void doInjection(SplashScreen o) {
        injectSplashScreen(o);
    }

    @Override
    public void doInjection(ClientHomeActivity o) {
        injectClientHomeActivity(o);
    }

    @Override
    public void doInjection(VisitorHomeActivity o) {
        injectVisitorHomeActivity(o);
    }

    @Override
    public void doInjection(NetworkBroadcast o) {
        injectNetworkBroadcast(o);
    }

    @Override
    public void doInjection(MyJobIntentService o) {
        injectMyJobIntentService(o);
    }

    /**
     * SplashScreen only needs SharedPreferences; this get creates the preferences object on first
     * use and reuses it afterwards.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
        SplashScreen_MembersInjector.injectPreferences(instance, getSharePrefObjProvider.get());
        return instance;
    }

    /**
     * The ApiCallInterface is injected directly here. It also reaches this activity a second time,
     * inside the Repository held by the new ViewModelFactory, and both are the same cached service
     * instance.
     */
    private ClientHomeActivity injectClientHomeActivity(ClientHomeActivity instance) {
        ClientHomeActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        ClientHomeActivity_MembersInjector.injectApiCallInterface(instance, getApiCallInterfaceProvider.get());
        ClientHomeActivity_MembersInjector.injectPreferences(instance, getSharePrefObjProvider.get());
        ClientHomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
    }

    /**
     * No ApiCallInterface is injected here, so the Repository is reachable only through the
     * ViewModelFactory.
     */
    private VisitorHomeActivity injectVisitorHomeActivity(VisitorHomeActivity instance) {
        VisitorHomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        VisitorHomeActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        VisitorHomeActivity_MembersInjector.injectPreferences(instance, getSharePrefObjProvider.get());
        return instance;
    }

    /**
     * Both the Repository and the ApiCallInterface are injected. The Repository was built from the
     * same getApiCallInterfaceProvider, so they share one cached service instance.
     */
    private NetworkBroadcast injectNetworkBroadcast(NetworkBroadcast instance) {
        NetworkBroadcast_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
        NetworkBroadcast_MembersInjector.injectApiCallInterface(instance, getApiCallInterfaceProvider.get());
        NetworkBroadcast_MembersInjector.injectPreferences(instance, getSharePrefObjProvider.get());
        NetworkBroadcast_MembersInjector.injectGson(instance, provideGsonProvider.get());
        return instance;
    }

    /**
     * Receives the same four shared objects as NetworkBroadcast, taken from the same providers in
     * the same order.
     */
    private MyJobIntentService injectMyJobIntentService(MyJobIntentService instance) {
        MyJobIntentService_MembersInjector.injectRepository(instance, getRepositoryProvider.get());
        MyJobIntentService_MembersInjector.injectApiCallInterface(instance, getApiCallInterfaceProvider.get());
        MyJobIntentService_MembersInjector.injectPreferences(instance, getSharePrefObjProvider.get());
        MyJobIntentService_MembersInjector.injectGson(instance, provideGsonProvider.get());
        return instance;
    }

    /**
     * Collects module instances before build. Each setter rejects null through
     * Preconditions.checkNotNull, which throws NullPointerException.
     */
    public static final class Builder {
        private AppModule appModule;

        private UtilsModule utilsModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when appModule was never set, because the Context
         * provider is created from it. A missing UtilsModule is replaced by one made with its
         * no-argument constructor.
         */
        public AppComponent build() {
            if (appModule == null)
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder utilsModule(UtilsModule utilsModule) {
            this.utilsModule = Preconditions.checkNotNull(utilsModule);
            return this;
        }
    }
}
