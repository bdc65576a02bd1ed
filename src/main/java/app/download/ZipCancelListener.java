/*
 * Cancels the ZipDownloadTask with interruption when its progress dialog is cancelled; the toast
 * appears only if cancel succeeds, so not once the task has finished.
 */
package app.download;

import android.content.DialogInterface;

import app.util.ToastUtil;

class ZipCancelListener implements DialogInterface.OnCancelListener {

     final ZipDownloadTask task;

     ZipCancelListener(ZipDownloadTask task){
        this.task = task;
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
         if(task.cancel(true))
             ToastUtil.displayToast("已取消下载皮肤包");
    }

}
