/*
 * Test helpers: a fully started MainActivity, and a wait on LiveData that drains the main looper.
 */
package com.yb2020.zkb

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * Runs the main looper until [live] holds a value other than [previous], as answers come from
 * OkHttp's threads.
 */
fun <T> LiveData<T>.awaitChange(previous: T?): T {
    // 200 tries of 25ms: about five seconds.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        // Compared by identity, so a new but equal answer still counts.
        value?.takeIf { it !== previous }?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("no answer came")
}
