// Stand-in name for the image loader: hands on to Universal Image Loader's ImageLoader.
package b.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class e_2 {

    private static final e_2 instance = new e_2();

    public static e_2 a() {
        return instance;
    }

    public void a(g_2 config) {
        ImageLoader.getInstance().init(config.configuration);
    }
}
