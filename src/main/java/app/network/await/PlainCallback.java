/*
 * Bridges a Retrofit Callback to a CompletableDeferred: every Response, including non-2xx ones,
 * completes it normally, and only transport failures complete it exceptionally, so callers must
 * check the status themselves.
 */
package app.network.await;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/* Completes the deferred with the whole response, successful or not. */
public final class PlainCallback implements Callback {
    public final CompletableDeferred continuation;

    @Override
    public void onFailure(Call call, Throwable t) {
        // Null arguments are rejected by Kotlin's parameter check, which throws before the
        // deferred is touched.
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
        this.continuation.completeExceptionally(t);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        } else if (response != null) {
            // No isSuccessful check here; a 404 Response still completes the deferred normally.
            CompletableDeferred deferred = this.continuation;
            deferred.complete(response);
        } else {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
    }

    public PlainCallback(CompletableDeferred continuation) {
        this.continuation = continuation;
    }
}
