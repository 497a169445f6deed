/*
 * Sends an empty message with what 0 to the Handler every m_time seconds, the first at once.
 * Thread start only sets up the Timer; a volatile pause flag makes ticks drop silently.
 */
package com.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimeThreadUtils extends Thread{
    
    private final int m_time;
    private final Handler m_handler;

    public TimeThreadUtils(int time, Handler handler){
        m_time =time;
        this.m_handler = handler;
    }

    private Timer timer;
    private AdTimerTask myTask;

    int num = 0;
    private volatile boolean isPause = false;

    //暂停/恢复定时发送消息
    public void setStop(){
        isPause = true;
    }
    public void setStart(){
        isPause = false;
    }

    public void run(){
        try {
            timer = new Timer();
            myTask = new AdTimerTask();
            // A period of 0 makes schedule throw, which the catch absorbs, so no messages are
            // sent.
            timer.schedule(myTask, 0, m_time * 1000);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    private class AdTimerTask extends TimerTask {

        @Override
        public void run() {
            if(isPause){
                return;
            }
            if(m_handler!=null){
                m_handler.sendEmptyMessage(0);
            }

        }
    }

}
