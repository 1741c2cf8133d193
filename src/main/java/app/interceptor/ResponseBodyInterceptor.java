/*
 * Wraps each response passing through OkHttp so that its body becomes a ProgressResponseBody built
 * from the request tag, the original body and a fresh DownloadProgressListener. The status and
 * headers of the original response are kept.
 */
package app.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

/**
 * Replaces the body of every response with a {@link ProgressResponseBody}.
 */
public final class ResponseBodyInterceptor implements Interceptor {

    /**
     * The class has no fields, so one shared instance serves every chain it is added to.
     */
    public static final ResponseBodyInterceptor INSTANCE = new ResponseBodyInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Objects.requireNonNull(response);
        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(chain.request().tag(),
                response.body(),
                new DownloadProgressListener()));
        return builder.build();
    }
}
