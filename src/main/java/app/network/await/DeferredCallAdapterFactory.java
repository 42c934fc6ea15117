/*
 * Retrofit asks get for each service method's return type and uses the adapter returned. adapt
 * creates a CompletableDeferred, registers a completion handler tied to the call, enqueues the
 * call and returns the deferred at once, so the service method never blocks. The response kind
 * chooses which handler and callback pair is used.
 */
package app.network.await;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit service methods return Deferred<T> (the body, failing with HttpException when the
 * response is unsuccessful) or Deferred<Response<T>> (the whole response). Cancelling the deferred
 * cancels the call.
 */
public final class DeferredCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit that this factory does not handle the type, so other adapters are
        // tried.
        if (getRawType(returnType) != Deferred.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>");
        }
        // For example, Deferred<Response<List<Video>>> gives Response<List<Video>>, so
        // wholeResponse is true and responseType becomes List<Video>. Deferred<List<Video>> gives
        // List<Video> directly.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean wholeResponse = getRawType(innerType) == Response.class;
        if (wholeResponse && !(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>");
        }
        Type responseType = wholeResponse ? getParameterUpperBound(0, (ParameterizedType) innerType) : innerType;
        return new CallAdapter<Object, Deferred<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Deferred<Object> adapt(Call<Object> call) {
                // Passing null gives the deferred no parent job, so no outer scope cancels it.
                CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
                if (wholeResponse) {
                    // The handler is set before enqueue, so it is in place before any callback can
                    // complete the deferred.
                    deferred.invokeOnCompletion(new CancelCallListener(deferred, call));
                    call.enqueue(new PlainCallback(deferred));
                } else {
                    deferred.invokeOnCompletion(new CancelCallHandler(deferred, call));
                    call.enqueue(new ErrorWrappingCallback(deferred));
                }
                return deferred;
            }
        };
    }
}
