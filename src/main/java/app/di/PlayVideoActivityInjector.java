/*
 * Typed AndroidInjector for PlayVideoActivity; PlayVideoSubcomponentBuilder implements its nested
 * factory to create PlayVideoSubcomponentImpl.
 */
package app.di;

import com.brataro.itv.ui.youtube.playVideo.PlayVideoActivity;

public interface PlayVideoActivityInjector extends dagger.android.AndroidInjector<PlayVideoActivity> {

    interface PlayVideoActivityInjectorFactory extends dagger.android.AndroidInjector.Factory<PlayVideoActivity> {

    }

}
