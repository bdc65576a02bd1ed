/*
 * Re-shows one Toast about every 1750 ms on its own thread until the measured elapsed time passes
 * durationMillis; e.g. 5000 ms shows it at about 0, 1750 and 3500 ms. Interrupting the thread ends
 * it silently.
 */
package app.util;

import android.widget.Toast;

class ToastRepeater extends Thread {
    long elapsedMillis = 0L;
    private final long durationMillis;
    private final Toast toast;

    ToastRepeater(long durationMillis, Toast toast) {
        this.durationMillis = durationMillis;
        this.toast = toast;
    }


    @Override
    public void run() {
        try {
            // Keep re-showing the toast until the requested duration has passed
            while (elapsedMillis <= durationMillis) {
                long beginTimeMillis = System.currentTimeMillis();
                toast.show();
                sleep(1750L);
                elapsedMillis += System.currentTimeMillis() - beginTimeMillis;
            }
        } catch (InterruptedException ignored) {}
    }

}
