package app.interceptor;

import ae.d0_2;
import ae.v_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Replaces the body of every response with a {@link ProgressResponseBody}.
 */
public final class ResponseBodyInterceptor implements v_2 {

    /**
     * Shared singleton: it keeps no per-call state, so one instance can serve every client.
     */
    public static final ResponseBodyInterceptor INSTANCE = new ResponseBodyInterceptor();

    @Override
    public final d0_2 intercept(v_2.a_2 chain) throws IOException {
        d0_2 response = chain.proceed(chain.request());
        Objects.requireNonNull(response);
        // The builder starts from the received response, so only the body changes and the headers
        // and status stay.
        d0_2.a_2 builder = new d0_2.a_2(response);
        // A new DownloadProgressListener is made for every response, so no two calls share one.
        builder.g = new ProgressResponseBody(chain.request().b(),
                response.h,
                new DownloadProgressListener());
        return builder.a();
    }
}
