/*
 * Builds the app-wide objects as @Singleton providers. The HTTP objects form a chain in which each
 * provider takes the previous product as its parameter: logging interceptor, OkHttp client,
 * Retrofit, then the YouTube service. The image controller and the Room database need only the
 * Application. The base URL and keys come from setting, which reaches MyApplication's instance
 * whenever the property is unset, so that instance must exist before these providers run.
 */
package app.di;

import android.app.Application;

import androidx.room.Room;

import com.brataro.itv.MyApplication;
import com.brataro.itv.R;
import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService;
import com.brataro.itv.data.network.networkController.volley.DownloadImageController;
import com.brataro.itv.data.storage.AppDatabase;
import com.brataro.itv.data.storage.DatabaseContract;

import app.network.await.DeferredCallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects: image downloads, the HTTP stack, the YouTube service and the database.
 * The YouTube base URL and API keys are settings: a system property (itv.youtube.baseUrl,
 * itv.youtube.apiKey, itv.youtube.backupApiKey) overrides the application's string resource.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    public DownloadImageController provideDownloadImageController(Application application) {
        return new DownloadImageController(application);
    }

    @Provides
    @Singleton
    public Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs each request line and each response's status, size and time, without headers
        // or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Interceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL is read once, when Retrofit is built. Retrofit rejects a base URL whose
        // path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(setting("itv.youtube.baseUrl", R.string.youtube_api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new DeferredCallAdapterFactory())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public YoutubeAPIDataAccessService provideYoutubeService(Retrofit retrofit) {
        // Both keys are written to the service's companion, shared by every caller, before the
        // proxy is created. They are read again only if this method runs again.
        YoutubeAPIDataAccessService.Companion.setApiKey(setting("itv.youtube.apiKey", R.string.youtube_api_key));
        YoutubeAPIDataAccessService.Companion.setBackupApiKey(setting("itv.youtube.backupApiKey", R.string.youtube_api_backup_key));
        return retrofit.create(YoutubeAPIDataAccessService.class);
    }

    @Provides
    @Singleton
    public AppDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, DatabaseContract.DATABASE_NAME).build();
    }

    /**
     * The system property named property when it is set, else the application's string resId.
     */
    private String setting(String property, int resId) {
        // getProperty returns null for an unset property, which selects the resource.
        String value = System.getProperty(property);
        return value != null ? value : MyApplication.Companion.getInstance().getString(resId);
    }
}
