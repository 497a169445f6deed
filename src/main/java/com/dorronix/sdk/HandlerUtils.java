/*
 * A Handler subclass that also defines numbered screen identifiers. Its handleMessage only fetches
 * the current activity and does nothing with it, so a message delivered here, for example a
 * TimeThreadUtils tick, has no visible effect.
 */
package com.dorronix.sdk;

import android.os.Handler;
import android.os.Message;

import com.telsara.boot.FakerActivity;

public class HandlerUtils extends Handler {
    private static HandlerUtils instance;

    public enum Board {
        none(-1),
        playMenu(0),
        gamePlay(1),
        resultPage(2),
        offlineEarnings(3),
        levelSelect(4),
        waitForPM(5),
        rateMe(6),
        carSelect(7),
        languages(8),
        liveOps_playMenu(9),
        liveOps_resultPage(10),
        coinsStore(11),
        settings(12);

        private final int value;

        /**
         * The numbers passed here mirror those in valueOf's switch, but the switch never reads
         * value. A new constant therefore needs its number in both places.
         */
        Board(int value) {
            this.value = value;
        }

        /**
         * This is an instance method, so it needs a constant to call on. For example,
         * Board.none.valueOf(3) returns offlineEarnings, and the receiver does not change the
         * result. Numbers outside -1..12 return null.
         */
        public Board valueOf(int value) {
            switch (value) {
                case -1:
                    return none;
                case 0:
                    return playMenu;
                case 1:
                    return gamePlay;
                case 2:
                    return resultPage;
                case 3:
                    return offlineEarnings;
                case 4:
                    return levelSelect;
                case 5:
                    return waitForPM;
                case 6:
                    return rateMe;
                case 7:
                    return carSelect;
                case 8:
                    return languages;
                case 9:
                    return liveOps_playMenu;
                case 10:
                    return liveOps_resultPage;
                case 11:
                    return coinsStore;
                case 12:
                    return settings;
                default:
                    break;
            }
            return null;
        }
    }

    TimeThreadUtils timeThreadPlayMenu = null;

    /**
     * Returns the field as held, which is null until something assigns it.
     */
    public TimeThreadUtils getTimeThreadPlayMenu() {
        return timeThreadPlayMenu;
    }

    TimeThreadUtils timeThreadLiveOps_playMenu = null;


    @Override
    public void handleMessage(Message msg) {
        FakerActivity.getActivity();
    }
}
