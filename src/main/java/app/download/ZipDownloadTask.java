/*
 * Downloads one zip into a directory on an AsyncTask worker thread, driving an optional horizontal
 * ProgressDialog and an optional ZipDownloadCallback. onPreExecute sets up and shows the dialog,
 * and doInBackground streams the body to saveDir plus the URL's last path segment. updateProgress
 * turns the (0, length) update into the dialog maximum and later single values into its position.
 * handleResult dismisses the dialog and passes the Boolean to onZipDLCompleted, while cancelling
 * the dialog cancels the task through ZipCancelListener.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Context;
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

public class ZipDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    private String url;

    private String saveDir;

    private ZipDownloadCallback listener;

    private ProgressDialog progressDialog;

    public ZipDownloadTask(Context context, String url, String saveDir) {
        this.url = url;
        this.saveDir = saveDir;

        // Without a context no dialog exists, and every dialog call below checks for null.
        if(context!=null)
            progressDialog = new ProgressDialog(context);
        else
            progressDialog = null;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(progressDialog!=null) {
            progressDialog.setTitle("Downloading skin.zip...");
            // new File(url).getName() keeps the text after the last slash, so a URL ending in
            // /skins/red.zip shows red.zip; the same name is used for the saved file.
            progressDialog.setMessage(new File(url).getName());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setOnCancelListener(new ZipCancelListener(this));
            progressDialog.show();
        }
    }


    public interface ZipDownloadCallback {

        void onZipDLCompleted(Boolean isSuccess);

        void onZipDLCanceled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);

    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean isDownloadSuccess = true;
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        // The directory is created first, including missing parents, so the FileOutputStream below
        // can create the file inside it.
        File saveDir = new File(this.saveDir);
        if(!saveDir.isDirectory())
            saveDir.mkdirs();

        try {
            URL url = new URL(this.url);
            URLConnection urlConnection = url.openConnection();
            final int contentLength = urlConnection.getContentLength();

            publishProgress(0, contentLength);
            inputStream = urlConnection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream);
            File targetFile = new File(this.url);


            // Opened without append, so an earlier file of the same name is overwritten; unlike
            // FileDownloadTask there is no skip for an existing file of matching size.
            fileOutputStream = new FileOutputStream(new File(this.saveDir, targetFile.getName()));

            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            byte[] buffer = new byte[1024 * 8];
            int count;
            int downloadBytes = 0;
            while ((count = bufferedInputStream.read(buffer)) != -1) {
                // Checked after each read; a cancel(true) from ZipCancelListener lands here,
                // onZipDLCanceled runs on the worker thread, and AsyncTask then skips
                // onPostExecute, so onZipDLCompleted is not called.
                if(!this.isCancelled()) {
                    bufferedOutputStream.write(buffer, 0, count);
                    downloadBytes += count;
                    publishProgress(downloadBytes);
                    LogUtil.i("tag", "loading... " + downloadBytes);
                }
                else {
                    LogUtil.i("tag", "cancel");
                    isDownloadSuccess = false;
                    if(listener!=null)
                        listener.onZipDLCanceled();
                    break;
                }
            }
            bufferedOutputStream.flush();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            isDownloadSuccess = false;
            LogUtil.i("tag", "url格式异常");
        } catch (IOException e) {
            e.printStackTrace();
            isDownloadSuccess = false;
            LogUtil.i("tag", "io异常");
        } finally {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                isDownloadSuccess = false;
                LogUtil.i("tag", "io关闭异常");
            }
        }

        return isDownloadSuccess;
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (progressDialog != null) {
            // A length of -1 has no known total, so the bar switches to indeterminate; otherwise
            // setMax takes the byte length and later byte counts map straight onto it, e.g. 16384
            // of 20000 fills about 82%.
            if (values.length > 1) {
                int length = values[1];
                if (length != -1) {
                    progressDialog.setMax(length);
                }else {
                    progressDialog.setIndeterminate(true);
                }
            } else {
                progressDialog.setProgress(values[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        handleResult(isSuccess);
    }

    /**
     * Reached only for tasks that were not cancelled; the result is false after a URL, read, write
     * or close error.
     */
    protected void handleResult(Boolean result){
        super.onPostExecute(result);
        LogUtil.i("tag", "下载result=" + result);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (listener != null) {
            listener.onZipDLCompleted(result);
        }
    }

    public void setOnZipDLCallbackListener(ZipDownloadCallback listener) {
        this.listener = listener;
    }
}
