/*
 * Shows the "MESSAGE" string extra of any received broadcast as a long toast; a null intent or
 * missing extra shows nothing.
 */
package com.aldevel.animeson.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class MyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val message = intent?.getStringExtra("MESSAGE")
        message?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }
}
