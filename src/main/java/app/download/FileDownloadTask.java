/*
 * Downloads one URL to a file path on an AsyncTask worker thread and reports through an optional
 * DownloadCallback. doInBackground first publishes (0, server length), then one cumulative byte
 * count per buffer read. onProgressUpdate tells these apart by array size and forwards them on the
 * UI thread. The Boolean result reaches onSuccess or onFailure through onPostExecute, while
 * cancellation is reported from inside the copy loop.
 */
package app.download;

import android.os.AsyncTask;

import app.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    //下载的路径
    private String url;

    //保存的路径
    private String savePath;

    /**
     * Stays null unless setOnDownloadCallbackListener is called; every use checks for null, so the
     * task also runs without one.
     */
    private DownloadCallback listener;

    //成功和失败的回调接口
    public interface DownloadCallback {
        //开始加载
        void onStart(int length);

        //加载中
        void onLoading(int current);

        // 中断
        void onInterrupted(int last);

        //加载成功
        void onSuccess();

        //加载失败
        void onFailure();
    }

    public FileDownloadTask(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Two values are the initial (0, length) call and one value is a running byte count; a
        // length of -1 means the size is unknown, so onStart is skipped and only a log line is
        // written.
        if (values.length > 1) {
            int length = values[1];
            if (length != -1) {
                if (listener != null) {
                    listener.onStart(length);
                }
            }else{
                LogUtil.i("tag","服务端文件长度异常");
            }


        } else {
            if (listener != null) {
                listener.onLoading(values[0]);
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean isDownloadSuccess = true;
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            URL url = new URL(this.url);
            URLConnection urlConnection = url.openConnection();
            final int contentLength = urlConnection.getContentLength();

            // The length is published before the body stream is opened, so onStart is delivered
            // ahead of the first onLoading.
            publishProgress(0, contentLength);

            inputStream = urlConnection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream);
            File targetFile = new File(savePath);

            // A file whose size already equals the server length counts as done without copying,
            // e.g. 20480 bytes on disk and 20480 reported; with a length of -1 this never matches,
            // since a file length is never negative.
            if (targetFile.exists() && contentLength == targetFile.length()){
                LogUtil.i("tag","file "+targetFile.getName()+" already exits!!");
                return true;
            }
            // Both branches open the file without append, so any existing content is replaced from
            // the first byte.
            if (!targetFile.exists()) {
                fileOutputStream = new FileOutputStream(targetFile);
            } else if (targetFile.exists() && targetFile.length() >= 0) {
                fileOutputStream = new FileOutputStream(targetFile);
            }
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            byte[] bytes = new byte[1024 * 8];
            int count;
            int total = 0;
            // read may return fewer than 8192 bytes, so only count bytes are written and added; a
            // 20000-byte body read as 8192, 8192 and 3616 publishes 8192, 16384 and 20000.
            while ((count = bufferedInputStream.read(bytes)) != -1) {
                if(!isCancelled()) {
                    bufferedOutputStream.write(bytes, 0, count);
                    total += count;
                    publishProgress(total);
                }
                else {
                    LogUtil.i("tag","cancel");
                    isDownloadSuccess=false;
                    // Runs on the worker thread with the bytes written so far; a cancelled
                    // AsyncTask skips onPostExecute, so neither onSuccess nor onFailure follows.
                    if (listener != null)
                         listener.onInterrupted(total);
                    break;
                }
            }
            bufferedOutputStream.flush();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            isDownloadSuccess = false;
            LogUtil.i("tag","url格式异常");
        } catch (IOException e) {
            e.printStackTrace();
            isDownloadSuccess = false;
            LogUtil.i("tag","io异常");
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed close turns even a finished download into false and skips the closes
                // after it.
                isDownloadSuccess = false;
                LogUtil.i("tag","io关闭异常");
            }
        }


        return isDownloadSuccess;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        super.onPostExecute(isSuccess);
        LogUtil.i("tag","下载result="+isSuccess);
        if (listener != null) {
            if (isSuccess)
                listener.onSuccess();
            else
                listener.onFailure();
        }


    }

    public void setOnDownloadCallbackListener(DownloadCallback listener) {
        this.listener = listener;
    }
}
