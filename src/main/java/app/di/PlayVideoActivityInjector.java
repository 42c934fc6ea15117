package app.di;

import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

/**
 * PlayVideoSubcomponentImpl implements this interface, and PlayVideoSubcomponentBuilder implements
 * its nested factory.
 */
public interface PlayVideoActivityInjector extends i.b.a<PlayVideoActivity> {

    interface PlayVideoActivityInjectorFactory extends i.b.a.a_2<PlayVideoActivity> {

    }

}
