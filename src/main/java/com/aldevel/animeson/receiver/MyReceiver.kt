/*
 * Broadcast receiver that only prints a console message for every broadcast it receives.
 */
package com.aldevel.animeson.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        println("Clicked on PIP action")
    }
}
