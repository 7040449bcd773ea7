/*
 * Builds one shared Retrofit client for the backend and lets service interfaces return ApiResponse
 * types directly instead of Call objects. Each request passes through an interceptor that adds the
 * cached login token as a header. The custom call adapter runs the request synchronously on the
 * calling thread. It turns non-2xx statuses, empty bodies and I/O errors into a failure object of
 * the declared return type, so callers check the code instead of catching exceptions. Because
 * adapt blocks, every service call waits on whatever thread invokes it.
 */
package com.mirivel.ojajd.net.net;

import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.util.AppConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 访问后台。返回 ApiResponse/DataResponse 的接口方法同步执行并直接返回结果，
 * 后台连不上或 HTTP 出错时返回同类型的失败结果而不抛异常。
 */
public class HttpUtils {

    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static HttpUtils instance;
    private final Retrofit retrofit;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request rather than once when the client is
                    // built, so a new login applies to the next call. No header is added while the
                    // token is null.
                    String token = CacheUtils.getLoginData().getToken();
                    if (token != null) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getBackendUrl())
                .client(client)
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .build();
    }

    /**
     * Lazy singleton guarded by the class lock. The base URL is read only on first use, so setting
     * app.backend_url afterwards has no effect on this client.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Methods whose return type is an ApiResponse subtype go through ResponseCallAdapterFactory;
     * other return types fall back to Retrofit's other adapters.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    private static class ResponseCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> rawType = getRawType(returnType);
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next registered adapter factory.
            if (!ApiResponse.class.isAssignableFrom(rawType)) {
                return null;
            }
            return new CallAdapter<ApiResponse, ApiResponse>() {
                @Override
                public Type responseType() {
                    // The full declared type, for example DataResponse<PagedList<UserVO>>, is
                    // handed to the Gson converter, so the generic payload is decoded with its
                    // real element type.
                    return returnType;
                }

                @Override
                public ApiResponse adapt(Call<ApiResponse> call) {
                    try {
                        // execute blocks the current thread until the response arrives or the
                        // connection fails.
                        Response<ApiResponse> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        // An HTTP 500 gives a failure with code 500. A 200 with an empty body
                        // gives code 200, still with the server-error message.
                        return failure(rawType, response.code(), "服务器异常，请稍后重试");
                    } catch (IOException e) {
                        // Code -1 marks that no HTTP response was received at all.
                        return failure(rawType, -1, "网络连接失败，请检查网络");
                    }
                }
            };
        }

        private static ApiResponse failure(Class<?> rawType, int code, String message) {
            try {
                // Needs an accessible no-arg constructor on the declared return type; otherwise
                // the reflective call fails and the RuntimeException below is thrown instead of a
                // failure result.
                ApiResponse response = (ApiResponse) rawType.getDeclaredConstructor().newInstance();
                return response.setCode(code).setMessage(message);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
