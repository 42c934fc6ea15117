/*
 * Binds a thumbnail URL to a NetworkImageView using the Volley image loader of the
 * application-wide DownloadImageController, which is looked up through the app component's
 * provider on every call rather than held here.
 */
package app.util;

import com.android.volley.toolbox.NetworkImageView;
import com.brataro.itv.MyApplication;
import com.brataro.itv.data.network.networkController.volley.DownloadImageController;

/**
 * Loads a thumbnail into a NetworkImageView through the application's DownloadImageController.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public final void loadImage(NetworkImageView view, String url) {
        DownloadImageController controller = MyApplication.Companion.getInstance().appComponent.downloadImageControllerProvider.get();
        view.setImageUrl(url, controller.getImageLoader());
    }
}
