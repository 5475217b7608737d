/*
 * Counts down in one-second ticks from now to an epoch-millisecond timestamp; cancel stops the
 * last timer started.
 */
package com.sellevex.premium

import android.os.CountDownTimer

class CountDown {
    private var countDownTimer: CountDownTimer? = null
    val data = CountDownBinding()

    fun initCountDown(timeStamp: Long) {
        // The timer is started before it is stored
        countDownTimer = object : CountDownTimer(timeStamp - System.currentTimeMillis(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }.start()
    }

    fun cancel(){
        countDownTimer?.cancel()
    }
}
