/*
 * Turns each CountDownTimer tick into an HH:MM:SS string and passes it to the callback given at
 * construction. When the timer ends, it calls the finish method with "00" instead of a formatted
 * time.
 */
package com.dorlaria.driver.utils;

import android.os.CountDownTimer;

public class TimeCountDown extends CountDownTimer {
    private CallBackCountDownTime countDownTime;

    public TimeCountDown(long millisInFuture, long countDownInterval, CallBackCountDownTime countDownTime) {
        super(millisInFuture, countDownInterval);
        this.countDownTime = countDownTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //设置倒计时时间
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        // Breaks the remaining time down into days, hours, minutes and seconds: 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, shown as "25:01:01".
        long day = millisUntilFinished / dd;
        long hour = (millisUntilFinished - day * dd) / hh;
        long minute = (millisUntilFinished - day * dd - hour * hh) / mi;
        long second = (millisUntilFinished - day * dd - hour * hh - minute * mi) / ss;

        // Days are folded into hours, so the hour part can go past 24, and only values under 10
        // get a leading zero.
        long totalHours = day * 24 + hour;
        String hoursString = totalHours + "";
        String minuteString = minute + "";
        String secondString = second + "";

        if (totalHours < 10) {
            hoursString = "0" + totalHours;
        }
        if (minute < 10) {
            minuteString = "0" + minute;
        }
        if (second < 10) {
            secondString = "0" + second;
        }

        countDownTime.countDownTime(hoursString + ":" + minuteString + ":" + secondString);

    }

    @Override
    public void onFinish() {
        countDownTime.countDownTimeFinish("00");
    }

    public interface CallBackCountDownTime {
        void countDownTime(String time);
        void countDownTimeFinish(String time);
    }
}
