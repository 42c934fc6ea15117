package app.network.await;

import d.y.c.i_2;

import e.a.o;
import e.a.p;

import n.m_2;
import n.x;

/* Completes the deferred with the response body, or with an HTTP error for unsuccessful responses. */
public final class ErrorWrappingCallback implements n.d_2 {
    public final o continuation;

    @Override
    public void a(n.b_2 call, Throwable t) {
        // Null arguments end in throw null before the deferred is touched.
        if (call == null) {
            i_2.a("call");
            throw null;
        } else if (t != null) {
            o deferred = this.continuation;
            ((p) deferred).e(t);
        } else {
            i_2.a("t");
            throw null;
        }
    }

    @Override
    public void a(n.b_2 call, x response) {
        if (call == null) {
            i_2.a("call");
            throw null;
        } else if (response != null) {
            // Unsuccessful responses complete the deferred exceptionally, with m_2 wrapping the
            // full response.
            if (response.a.i()) {
                o deferred = this.continuation;
                Object body = response.b;
                // A successful response with a null body never completes the deferred; it falls to
                // i_2.a() and throw null.
                if (body != null) {
                    ((p) deferred).d(body);
                    return;
                }
                i_2.a();
                throw null;
            }
            o deferred2 = this.continuation;
            ((p) deferred2).e(new m_2(response));
        } else {
            i_2.a("response");
            throw null;
        }
    }

    public ErrorWrappingCallback(o continuation) {
        this.continuation = continuation;
    }
}
