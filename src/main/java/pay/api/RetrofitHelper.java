package pay.api;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The client of the app's server; its base URL is the server_url setting. */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private Retrofit retrofit;

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public void buildApi() {
        retrofit = new Retrofit.Builder()
                .baseUrl(NewsApplication.instance.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            buildApi();
        }
        return retrofit;
    }
}
