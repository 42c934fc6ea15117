package app.network.await;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/* Completes the deferred with the response body, or with an HTTP error for unsuccessful responses. */
public final class ErrorWrappingCallback implements Callback {
    public final CompletableDeferred continuation;

    @Override
    public void onFailure(Call call, Throwable t) {
        // Null arguments end in throw null before the deferred is touched.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (t != null) {
            CompletableDeferred deferred = this.continuation;
            deferred.completeExceptionally(t);
        } else {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (response != null) {
            // Unsuccessful responses complete the deferred exceptionally, with HttpException wrapping the
            // full response.
            if (response.isSuccessful()) {
                CompletableDeferred deferred = this.continuation;
                Object body = response.body();
                // A successful response with a null body never completes the deferred; it throws a
                // NullPointerException.
                if (body != null) {
                    deferred.complete(body);
                    return;
                }
                throw new NullPointerException();
            }
            CompletableDeferred deferred2 = this.continuation;
            deferred2.completeExceptionally(new HttpException(response));
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
    }

    public ErrorWrappingCallback(CompletableDeferred continuation) {
        this.continuation = continuation;
    }
}
