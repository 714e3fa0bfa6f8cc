package unnamed;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one HTTP client. Every request goes to the server at baseUrl, on this machine, with
 * the path of the URL it was given; the host named in the app's URLs is never called.
 */
public class HttpClient {
    /** The server that answers every request; tests set their MockWebServer's address here. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                HttpUrl local = HttpUrl.get(baseUrl);
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(local.scheme()).host(local.host()).port(local.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            })
            .build();

    public static Request request(String url) {
        return new Request.Builder().url(url).build();
    }

    /**
     * Writes the body at url to filePath in the background and reports to the callback.
     */
    public static void download(String url, String filePath, DownloadListener callback) {
        File file = new File(filePath);
        client.newCall(request(url))
                .enqueue(new OssDownloadCallback(OssManager.getInstance(), callback, file, file.getName()));
    }
}
