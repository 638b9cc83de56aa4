/*
 * Blocking HTTP helpers over HttpURLConnection. doGet and both doPost forms return the response
 * body stream on status 200, or null otherwise. downloadFile streams a URL into a file on the
 * calling thread. It reports progress, completion or failure through a main-looper Handler to the
 * last delegate passed in.
 */
package com.tallevia.pangu.android.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class PGHttpUtil {
	
	private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";
    private static final String DEFAULT_CHARSET = "UTF-8";
    /**
     * Used only as the connect timeout; no read timeout is set.
     */
    private static final int DEFALT_TIME_OUT = 5 * 1000;

	/**
	 * Network errors propagate as exceptions; a status other than 200 returns null instead of a
	 * stream.
	 */
	public static InputStream doGet(String url, Map<String, String> params)
            throws Exception {
        StringBuilder buf = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            buf.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Only values are URL-encoded as UTF-8; keys go in as given.
                buf.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue(), DEFAULT_CHARSET))
                        .append("&");
            }
            // Drops the trailing '&': {a=1, b=x y} first yields "?a=1&b=x+y&" and ends as
            // "?a=1&b=x+y"; pair order follows the map's iteration order.
            buf.deleteCharAt(buf.length() - 1);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(buf.toString()).openConnection();
        conn.setRequestMethod(METHOD_GET);
        conn.setConnectTimeout(DEFALT_TIME_OUT);
        int code = conn.getResponseCode();
        if (HttpURLConnection.HTTP_OK == code) {
            return conn.getInputStream();
        }
        return null;
    }

    public static InputStream doPost(String url, Map<String, String> params)
            throws Exception {
        StringBuilder buf = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buf.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue(), DEFAULT_CHARSET))
                        .append("&");
            }
            // Same trim as doGet; with no params an empty body is sent with Content-Length 0.
            buf.deleteCharAt(buf.length() - 1);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(METHOD_POST);
        conn.setConnectTimeout(DEFALT_TIME_OUT);
        conn.setDoOutput(true);
        // Content-Length must count encoded bytes, not chars, so it is taken from the byte array.
        byte[] data_bytes = buf.toString().getBytes(DEFAULT_CHARSET);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", String.valueOf(data_bytes.length));
        OutputStream os = conn.getOutputStream();
        os.write(data_bytes);
        os.close();

        int code = conn.getResponseCode();
        if (HttpURLConnection.HTTP_OK == code) {
            return conn.getInputStream();
        }
        // Non-200 releases the connection; the 200 path leaves it open for the returned stream.
        conn.disconnect();
        return null;
    }
    
    public static InputStream doPost(String url, String postData)
            throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(METHOD_POST);
        conn.setConnectTimeout(DEFALT_TIME_OUT);
        conn.setDoOutput(true);
        // postData is sent verbatim: "a=é" is 3 chars but 4 UTF-8 bytes, giving Content-Length 4.
        byte[] data_bytes = postData.getBytes(DEFAULT_CHARSET);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", String.valueOf(data_bytes.length));
        OutputStream os = conn.getOutputStream();
        os.write(data_bytes);
        os.close();
        int code = conn.getResponseCode();
        if (HttpURLConnection.HTTP_OK == code) {
            return conn.getInputStream();
        }
        conn.disconnect();
        return null;
    }
    
    /**
	 * 通过Http协议下载文件
	 * @param fileUrl 文件地址
	 * @param savepath 保存地址
	 */
	public static void downloadFile(String fileUrl, String savepath, DownloadDelegate delegate) {
		// Kept in a static field that the handler reads, so a later call redirects every pending
		// callback.
		mDownloadDelegate = delegate;
		InputStream is = null;
		OutputStream os = null;
		try {
			URL url = new URL(fileUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			
			File file = new File(savepath);
			if(!file.exists()) {
				file.createNewFile();
			}
			is = conn.getInputStream();
			os = new FileOutputStream(file);
			byte[] buffer = new byte[1024 * 4];
			int len;
			int downloadLoadLen = 0;
			// -1 when the server sends no length; then no progress is posted, though finish still
			// is.
			int conLength = conn.getContentLength();
			while(true) {
				len = is.read(buffer);
				if(len != -1) {
					os.write(buffer, 0, len);
					downloadLoadLen += len;
					// Percent of bytes so far: 2048 of 8192 gives 25, and 8192 of 8192 gives 100.
					int p = (int) ((float) downloadLoadLen / conLength * 100);
					if(conLength > 0)
						mDownloadHandler.sendMessage(mDownloadHandler.obtainMessage(DOWNLOAD_MSG_PROGRESS, p, -1));
				} else {
					os.flush();
					// Posted after every progress message, so the main thread sees progress before
					// finish.
					mDownloadHandler.sendEmptyMessage(DOWNLOAD_MSG_FINISH);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a bad URL or file creation, posts one error carrying the
			// exception text, possibly null.
			mDownloadHandler.sendMessage(mDownloadHandler.obtainMessage(DOWNLOAD_MSG_ERROR, e.getMessage()));
		} finally {
			try {
				if(os != null)
					os.close();
				if(is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	//下载回调Handler
	private static final int DOWNLOAD_MSG_PROGRESS = 0;
	private static final int DOWNLOAD_MSG_FINISH = 1;
	private static final int DOWNLOAD_MSG_ERROR = -1;
	private static DownloadDelegate mDownloadDelegate = null;
	/**
	 * Runs delegate callbacks on the main thread in posting order, reading mDownloadDelegate at
	 * dispatch rather than at send.
	 */
	private static Handler mDownloadHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWNLOAD_MSG_PROGRESS:
					if(mDownloadDelegate != null) {
						mDownloadDelegate.onUpdateProgress(msg.arg1);
					}
					break;
				case DOWNLOAD_MSG_FINISH:
					if(mDownloadDelegate != null) {
						mDownloadDelegate.onFinish();
					}
					break;
				case DOWNLOAD_MSG_ERROR:
					if(mDownloadDelegate != null) {
						mDownloadDelegate.onError((String) msg.obj);
					}
					break;
			}
		}
		
	};

	/**
	 * Receives downloadFile results: progress as a 0–100 percent, errors as the exception message.
	 */
	public interface DownloadDelegate {
		public void onFinish();

		public void onError(String errMsg);

		public void onUpdateProgress(int progress);
	}
}
