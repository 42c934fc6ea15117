package app.ui.main;

import android.app.Application;

import d.a.m_2;
import d.h_2;
import d.y.c.i_2;
import d.y.c.r;
import d.y.c.w;

import h.p.f0;
import h.p.o0;

import app.util.BaseView;

import d.y.c.j_2;

import j.a.a.a.p.b.o;

@h_2(
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u000f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00078@X\u0080\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\n\u00a8\u0006\r"},
        d2 = {"Lcom/brataro/itv/ui/mainActivity/MainActivityViewModel;", "Landroidx/lifecycle/ViewModel;", "Lcom/brataro/itv/utilities/MyLogger;", "app", "Landroid/app/Application;", "(Landroid/app/Application;)V", "readyAccessYoutubeApiObserver", "Landroidx/lifecycle/MutableLiveData;", "", "getReadyAccessYoutubeApiObserver$app_release", "()Landroidx/lifecycle/MutableLiveData;", "readyAccessYoutubeApiObserver$delegate", "Lkotlin/Lazy;", "app_release"},
        mv = {1, 1, 16}
)
public final class MainViewModel extends o0 implements BaseView {
    static {
        (new m_2[1])[0] = w.a(new r(w.a(MainViewModel.class), "readyAccessYoutubeApiObserver", "getReadyAccessYoutubeApiObserver$app_release()Landroidx/lifecycle/MutableLiveData;"));
    }

    public MainViewModel(Application app) {
        super();
        if (app == null) {
            i_2.a("app");
            throw null;
        }
        o.a(LiveDataFactory.INSTANCE);
    }

    public static final class LiveDataFactory extends j_2 implements d.y.b.a {

        public static final LiveDataFactory INSTANCE;

        public LiveDataFactory() {
            super(0);
        }

        @Override
        public final f0<Boolean> invoke() {
            return new f0<Boolean>();
        }

        static {
            LiveDataFactory liveDataFactory = new LiveDataFactory();
            INSTANCE = liveDataFactory;
        }
    }
}
