/*
 * A background thread that counts seconds and sends an empty message 0 to its handler every m_time
 * seconds until setStop is called.
 */
package com.dorronix.sdk;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimeThreadUtils extends Thread {
    int num=0;
    private final int m_time;
    private final Handler m_handler;
    private AtomicBoolean running = new AtomicBoolean(true);

    public TimeThreadUtils(int time, Handler handler)
    {
        m_time = time;
        m_handler = handler;
    }

    public void setStop()
    {
        running.set(false);
    }

    @Override
    public void run() {
        try {
            // The flag is checked only after each one-second sleep, so one more message can still
            // go out after setStop. With m_time 5, messages go out near 5 s, 10 s and so on;
            // m_time of 1 or less fires every second. An interrupt ends the loop through the
            // catch.
            while (running.get()) {
                Thread.sleep(1000);
                num++;
                if(num>=m_time){
                    num=0;
                    // With a null handler the thread only counts.
                    if (null != m_handler)
                        m_handler.sendEmptyMessage(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
