/*
 * Moves from the start screen to the main screen by launching MainActivity and then finishing the
 * start activity.
 */
package com.quavino.wawag.cn.activity.main;

class StartLaunchRunnable implements Runnable {
    final StartActivity activity;

    StartLaunchRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.launch(activity.context);
        activity.finish();
    }
}
