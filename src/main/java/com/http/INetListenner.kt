/*
 * Callback for a request's result; HttpHelper calls it on the main thread.
 */
package com.http

interface INetListenner<T> {
    fun onResult(om: T)
}
