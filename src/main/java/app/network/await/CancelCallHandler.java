package app.network.await;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import retrofit2.Call;

/* Cancels the underlying call once the awaiting job has been cancelled. */
public final class CancelCallHandler extends Lambda implements Function1 {
    public final CompletableDeferred continuation;
    public final Call call;

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Only cancels when the awaiting job was cancelled; the throwable passed in is never
        // read.
        if (this.continuation.isCancelled()) {
            this.call.cancel();
        }
        return Unit.INSTANCE;
    }

    public CancelCallHandler(CompletableDeferred continuation, Call call) {
        super(1);
        this.continuation = continuation;
        this.call = call;
    }
}
