// Stand-in for the br.com.pelveria framework, which can't be had: pauses the thread.
package br.com.pelveria.util;

public final class SleepUtils {

    public static void pauseSeconds(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
}
