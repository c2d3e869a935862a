/*
 * Reads a cached image for a URL from external storage. The path is built from the URL's MD5 hex:
 * two directory levels named by its first and second characters, then the full hash as the file
 * name.
 */
package com.obnolio.dayima.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.obnolio.dayima.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageCache
{


    private static HashMap<String,Runnable> pendingTasks = new HashMap<String,Runnable>();
    private static ExecutorService executor = Executors.newCachedThreadPool();

	public static final Bitmap loadBitmap(String url)
    {
        String md5 = AppUtils.md5Hex(url);
		// For example, a hash starting 3f gives .../imgCache/3/f/3f... followed by the rest of the
		// hash; decodeFile returns null when no decodable file is there.
		String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "obnolio/dayima/imgCache" + File.separator + md5.charAt(0) + File.separator + md5.charAt(1) + File.separator + md5;

		return BitmapFactory.decodeFile(path);
	}
}
