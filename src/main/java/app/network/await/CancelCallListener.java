package app.network.await;

import d.s;
import d.y.b.l_2;
import d.y.c.j_2;

import e.a.l1;
import e.a.o;

/* Cancels the underlying call once the awaiting job has been cancelled. */
public final class CancelCallListener extends j_2 implements l_2 {
    public final o continuation;
    public final n.b_2 call;

    @Override
    public Object a(Object obj) {
        Throwable th = (Throwable) obj;
        // Only cancels when the continuation's e() check holds; the throwable passed in is never
        // read.
        if (((l1) this.continuation).e()) {
            this.call.cancel();
        }
        return s.a;
    }

    public CancelCallListener(o continuation, n.b_2 call) {
        super(1);
        this.continuation = continuation;
        this.call = call;
    }
}
