// Stand-in name for the image-loader's display options and their builder: hands on to Universal
// Image Loader's DisplayImageOptions.
package b.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import b.b.a.b.c.b_2;

public class d_2 {

    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** The displayer that shows a loaded image. */
        public a_2 a(b_2 displayer) {
            builder.displayer(displayer);
            return this;
        }

        /** Whether images are kept in memory. */
        public a_2 a(boolean cache) {
            builder.cacheInMemory(cache);
            return this;
        }

        /** Whether images are kept on disk. */
        public a_2 b(boolean cache) {
            builder.cacheOnDisk(cache);
            return this;
        }

        /** The image shown while loading, for no address and on failure. */
        public a_2 c(int imageRes) {
            builder.showImageOnLoading(imageRes).showImageForEmptyUri(imageRes).showImageOnFail(imageRes);
            return this;
        }

        /** Whether the EXIF orientation of an image is followed. */
        public a_2 d(boolean consider) {
            builder.considerExifParams(consider);
            return this;
        }

        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
