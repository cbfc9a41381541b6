package app.common.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Loads the images that the congress data names by their location: a file path, absolute or
 * under the app's files folder.
 */
public class ImageUtils {

	/**
	 * @return the image as a Drawable, or null when there is no location or no image there
	 */
	public static Drawable loadDrawable(String location, Context context) {
		if (location == null || location.length() == 0)
			return null;
		File file = new File(location);
		if (!file.isAbsolute())
			file = new File(context.getFilesDir(), location);
		if (!file.isFile())
			return null;
		return Drawable.createFromPath(file.getPath());
	}
}
