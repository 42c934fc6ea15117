package app.network.await;

import d.y.c.i_2;

import e.a.o;
import e.a.p;

import n.x;

/* Completes the deferred with the whole response, successful or not. */
public final class PlainCallback implements n.d_2 {
    public final o continuation;

    @Override
    public void a(n.b_2 call, Throwable t) {
        // Null arguments end in throw null and leave the deferred uncompleted.
        if (call == null) {
            i_2.a("call");
            throw null;
        } else if (t == null) {
            i_2.a("t");
            throw null;
        }
        ((p) this.continuation).e(t);
    }

    @Override
    public void a(n.b_2 call, x response) {
        if (call == null) {
            i_2.a("call");
            throw null;
        } else if (response != null) {
            // Unsuccessful HTTP responses also complete normally here, so callers must check the
            // status themselves.
            o deferred = this.continuation;
            ((p) deferred).d(response);
        } else {
            i_2.a("response");
            throw null;
        }
    }

    public PlainCallback(o continuation) {
        this.continuation = continuation;
    }
}
