/*
 * Builds a share image and sends shares to Weibo and Weixin through their SDKs. buildShareImage
 * draws a view snapshot between a top and a bottom banner, or the banners alone, and returns the
 * saved file path. postWeiboStatus posts text with an image using the token saved by
 * WeiboTokenStore, and shareImageToWeixin sends an image with an 80×80 JPEG thumbnail. The static
 * callback, sharePending and errorMessages fields are read by WeiboRequestListener and the
 * runnables. So setCallback must run before a post for its outcome to be reported, and
 * initErrorMessages before errors get local text.
 */
package com.obnolio.dayima.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.weibo.sdk.android.a_2;
import com.obnolio.dayima.tv.R;
import com.obnolio.dayima.activity.settings.SetAbout;
import com.obnolio.dayima.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享功能,此类使用第三方SDK
 * 
 */

public final class ShareHelper {

	/**
	 * Width left for the snapshot: the top banner's width minus a 12 px margin on each side,
	 * recomputed on every buildShareImage call.
	 */
	private static int thumbWidth;
	/**
	 * 载入资源中的drawable到Bitmap
	 * 
	 */
	private static Bitmap loadDrawableBitmap(int res, Context context) {
		// The resource must be a BitmapDrawable; the cast throws ClassCastException for any other
		// drawable type.
		BitmapDrawable topDrawable = (BitmapDrawable) context.getResources()
				.getDrawable(res);
		return topDrawable.getBitmap();
	}

	/**
	 * 生成分享图片,两种不同图片规格｛１、包含view截图，２、只有横幅规格｝
	 */
	public static String buildShareImage(View view, Context context) {
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		Bitmap top = loadDrawableBitmap(R.drawable.share_img_top, context);
		thumbWidth = top.getWidth() - 12 * 2;
		Bitmap bottom = loadDrawableBitmap(R.drawable.share_img_bottom, context);
		Bitmap bmp = null;
		if (view != null) {
			try {

				// A view with zero width or height makes createBitmap throw; the catch below then
				// leaves bmp null and the banner-only image is built instead.
				Bitmap tmp = Bitmap.createBitmap(view.getWidth(),
						view.getHeight(), Config.ARGB_8888);
				Canvas canvas = new Canvas(tmp);
				canvas.drawColor(context.getResources().getColor(
						R.color.white_color));
				view.draw(canvas);
				float left = 0;
				// Example: a 480 px top banner gives thumbWidth 456. A 300 px wide view is drawn
				// unscaled at left (456 − 300) / 2 = 78. A 720 × 1000 view is scaled by 456 / 720
				// ≈ 0.633 to about 456 × 633 and drawn at left 12.
				if (tmp.getWidth() < thumbWidth) {
					left = 1.0f * (thumbWidth - tmp.getWidth()) / 2;
				} else {
					float scaleRate = 1.0f * thumbWidth / tmp.getWidth();
					matrix.postScale(scaleRate, scaleRate);
					tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(),
							tmp.getHeight(), matrix, true);
					left = 12;
				}
				// The height adds 12 px above and 12 px below the snapshot. The snapshot is drawn
				// at y = top height + 12, and the bottom banner at y = top height + snapshot
				// height + 24.
				bmp = Bitmap.createBitmap(top.getWidth(), top.getHeight()
						+ tmp.getHeight() + bottom.getHeight() + 24,
						Config.ARGB_8888);
				Canvas draw = new Canvas(bmp);
				draw.drawColor(context.getResources().getColor(
						R.color.white_color));
				draw.drawBitmap(top, 0, 0, paint);
				draw.drawBitmap(tmp, left, 1.0f * (12 + top.getHeight()),
						paint);
				draw.drawBitmap(bottom, 0,
						1.0f * (top.getHeight() + tmp.getHeight() + 24), paint);
			} catch (Exception e) {
				e.printStackTrace();
				bmp = null;
			}
		}
		// Banner-only layout, used when view is null or the snapshot failed: the bottom banner
		// sits right under the top one, and 12 px of unpainted space remain at the end.
		if (bmp == null) {
			bmp = Bitmap.createBitmap(top.getWidth(), top.getHeight()
					+ bottom.getHeight() + 12, Config.ARGB_8888);
			Canvas draw = new Canvas(bmp);
			draw.drawBitmap(top, 0, 0, paint);
			draw.drawBitmap(bottom, 0, 1.0f * top.getHeight(), paint);
		}
		// An empty string from saveBitmapForShare makes it try AppUtils.saveShareImage, whose
		// result is returned as is.
		String path = AppUtils.saveBitmapForShare(bmp);
		if (path.equals("")) {
			path = AppUtils.saveShareImage(bmp);
		}
		return path;
	}

	// 错误列表
	static Map<String, String> errorMessages = new HashMap<String, String>();

	/**
	 * 初始化错误信息列表
	 */
	public static void initErrorMessages() {
		// Keys are Weibo error_code values as strings, matched against
		// result.getString("error_code") in WeiboRequestListener. Calling this again only
		// overwrites the same entries.
		errorMessages.put("20008",
				AppUtils.getStringById(R.string.error_message_20008));
		errorMessages.put("20012",
				AppUtils.getStringById(R.string.error_message_20012));
		errorMessages.put("20013",
				AppUtils.getStringById(R.string.error_message_20013));
		errorMessages.put("20015",
				AppUtils.getStringById(R.string.error_message_20015));
		errorMessages.put("20016",
				AppUtils.getStringById(R.string.error_message_20016));
		errorMessages.put("20017",
				AppUtils.getStringById(R.string.error_message_20017));
		errorMessages.put("20018",
				AppUtils.getStringById(R.string.error_message_20018));
		errorMessages.put("20019",
				AppUtils.getStringById(R.string.error_message_20019));
		errorMessages.put("20020",
				AppUtils.getStringById(R.string.error_message_20020));
		errorMessages.put("20021",
				AppUtils.getStringById(R.string.error_message_20021));
		errorMessages.put("20022",
				AppUtils.getStringById(R.string.error_message_20022));
		errorMessages.put("20032",
				AppUtils.getStringById(R.string.error_message_20032));
		errorMessages.put("20111",
				AppUtils.getStringById(R.string.error_message_20111));
		errorMessages.put("21601",
				AppUtils.getStringById(R.string.error_message_21601));
		errorMessages.put("21602",
				AppUtils.getStringById(R.string.error_message_21602));
		errorMessages.put("21603",
				AppUtils.getStringById(R.string.error_message_21603));
		errorMessages.put("10023",
				AppUtils.getStringById(R.string.error_message_10023));
		errorMessages.put("10022",
				AppUtils.getStringById(R.string.error_message_10022));
		errorMessages.put("10024",
				AppUtils.getStringById(R.string.error_message_10024));
	}

	/**
	 * 发送微博文本+图片状态信息
	 * 
	 * @param context
	 * @param message
	 *            消息内容
	 * @param imagePath
	 *            图片路径
	 */
	public static void postWeiboStatus(Context context, String message,
			String imagePath) {
		// Reads the token and expiry that WeiboTokenStore.saveToken wrote, defaulting to "" and 0.
		// It hands them to a new a_2 through c and a, and makes that object SetAbout.accessToken
		// before posting. The outcome arrives in WeiboRequestListener.
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android", Context.MODE_APPEND);
		a_2 token = new a_2();
		token.c(pref.getString("token", ""));
		token.a(pref.getLong("expiresTime", 0));
		SetAbout.accessToken = token;
		com.weibo.sdk.android.a.a requestApi = new com.weibo.sdk.android.a.a(SetAbout.accessToken);
		requestApi.a(message, imagePath, "", "",
				new WeiboRequestListener());
	}

	/**
	 * When true, the next successful Weibo post adds one to key_share_num and clears this flag.
	 */
	static boolean sharePending = false;
	/**
	 * Null turns notifications off. The two runnables call it without a null check, so they are
	 * posted only when it is set.
	 */
	public static ShareCallback callback = null;

	/**
	 * 分享回调方法,分享回调方法应该在post 分享请求之前设置
	 * 
	 * @param callback
	 *            回调接口
	 */
	public static void setCallback(ShareCallback callback) {
		ShareHelper.callback = callback;
	}

	/**
	 * 设置分享成功后是否累计分享次数
	 */
	public static void setSharePending(boolean sharePending) {
		ShareHelper.sharePending = sharePending;
	}

	/**
	 * 分享图片到微信
	 * 
	 * @param path
	 *            图片路径
	 */
	public static void shareImageToWeixin(Context context, String path,
			boolean isFriend) {

		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		com.tencent.mm.sdk.openapi.b api = com.tencent.mm.sdk.openapi.e.a(context,
				"YOUR_WEIXIN_APP_ID");

		// 设置图片
		Bitmap bmp = BitmapFactory.decodeFile(path);

		// 将该app注册到微信
		api.a("YOUR_WEIXIN_APP_ID");

		// 初始化一个WXImageObject对象
		WXImageObject imgObj = new WXImageObject(bmp);

		// 初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(imgObj);

		// 设置缩略图
		if (bmp != null) {
			// BitmapFactory.decodeFile returns null for a missing or undecodable file, and then no
			// thumbnail is attached.
			msg.thumbData = compressThumbnail(bmp);
		}

		// 构造一个Req
		com.tencent.mm.sdk.openapi.d req = new com.tencent.mm.sdk.openapi.d();
		req.a = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
		req.b = msg;
		if (isFriend) {

			req.c_3 = 1;
		} else {

			req.c_3 = 0;
		}

		// 调用api接口发送数据到微信
		boolean result = api.a(req);
		if (!result) {
			AppUtils.printObject(AppUtils
					.getStringById(R.string.share_weixin_failure));
		}
	}

	/**
	 * 压缩缩略图
	 */
	private static byte[] compressThumbnail(Bitmap image) {
		// Makes an 80 × 80 RGB_565 thumbnail from the top-left square of the image, sized by its
		// shorter side, compressed as JPEG at quality 100. Example: a 1080 × 1920 image gives w =
		// h = 1080, so the region (0, 0)–(1080, 1080) is scaled into 80 × 80.
		int width = 80;
		int height = 80;
		Bitmap bitmapThum = Bitmap.createBitmap(width, height,
				Config.RGB_565);
		Canvas canvasTemp = new Canvas(bitmapThum);
		int w;
		int h;
		if (image.getHeight() > image.getWidth()) {
			w = image.getWidth();
			h = image.getWidth();
		} else {
			w = image.getHeight();
			h = image.getHeight();
		}
		while (true) {
			canvasTemp.drawBitmap(image, new Rect(0, 0, w, h), new Rect(0, 0,
					width, height), null);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			bitmapThum.compress(android.graphics.Bitmap.CompressFormat.JPEG,
					100, os);
			bitmapThum.recycle();
			byte[] bytes = os.toByteArray();

			try {
				os.close();
				return bytes;
			} catch (Exception e) {
				w = image.getHeight();
				h = image.getHeight();
				e.printStackTrace();
			}
		}

	}
}
