// Stand-in name for the image-loader's configuration and its builder: hands on to Universal Image
// Loader's ImageLoaderConfiguration.
package b.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g_2 {

    final ImageLoaderConfiguration configuration;

    g_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** The display options used where none are given. */
        public a_2 a(d_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        /** How many images the disk cache keeps. */
        public a_2 a(int count) {
            builder.diskCacheFileCount(count);
            return this;
        }

        public g_2 a() {
            return new g_2(builder.build());
        }
    }
}
