/*
 * Copies an OkHttp response body into a file in 2048-byte chunks. After each chunk it can report a
 * whole-number percentage to a listener. Both streams are closed in the finally block. Any
 * IOException reaches the caller, and true is returned once the copy finishes.
 */
package com.garsavel.merchantassistant.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownloadUtils {
	/**
	 * Same copy without progress reporting, because the listener is null.
	 */
	public static boolean writeResponseBodyToDisk(File file, ResponseBody body) throws IOException {
		return writeResponseBodyToDisk(file, body, null);
	}
	public static boolean writeResponseBodyToDisk(File file, ResponseBody body,DownLoadProgressListener listener) throws IOException {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			byte[] fileReader = new byte[2048];
			inputStream = body.byteStream();
			long fileSize = body.contentLength();
			long fileSizeDownloaded = 0;
			outputStream = new FileOutputStream(file);
			while (true) {
				int read = inputStream.read(fileReader);
				if (read == -1) {
					break;
				}
				outputStream.write(fileReader, 0, read);
				fileSizeDownloaded += read;
				// Percent of contentLength written so far, truncated by the int cast; 1024 of 4096
				// bytes gives 25.
				int downLoadProgress =(int)(fileSizeDownloaded*1.0f/fileSize*100);
				if(listener!=null){
					listener.onProgress(downLoadProgress);
				}
			}
			outputStream.flush();
			return true;
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}
	public interface DownLoadProgressListener{
		void onProgress(int progress);
	}
}
