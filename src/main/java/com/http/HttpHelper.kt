/*
 * Sends form POSTs through OkHttp and hands the Gson-parsed answer to the listener on the main
 * thread. A network error, a non-2xx status, or an empty or unparsable body each become a failed
 * HttpResult, so every call ends in one deliver.
 */
package com.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object HttpHelper {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posts [param] as form fields and hands the listener, on the main thread, an [HttpResult]
     * whose data is a [clazz]; a failed call hands it a failed [HttpResult] instead.
     */
    fun post(context: Context?, url: String, param: HashMap<String, Any>, clazz: Class<*>, listener: INetListenner<IBaseModel?>) {
        val body = FormBody.Builder()
        // Values go out as their toString, so 5 is sent as "5".
        param.forEach { (key, value) -> body.add(key, value.toString()) }
        // Parameterizes HttpResult with clazz so Gson builds data as that class, e.g.
        // PointShopItemClassBean, instead of a map.
        val type = TypeToken.getParameterized(HttpResult::class.java, clazz).type
        client.newCall(Request.Builder().url(url).post(body.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(listener, failure(e))

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        // Gson gives null for an empty body, which is turned into a failure here
                        // too.
                        gson.fromJson<HttpResult<*>>(it.body!!.string(), type) ?: throw IOException("empty answer")
                    }
                } catch (e: Exception) {
                    failure(e)
                }
                deliver(listener, result)
            }
        })
    }

    /**
     * Code -1 marks a local failure, with the exception text as msg.
     */
    private fun failure(e: Exception) = HttpResult<Any>(-1, e.toString())

    private fun deliver(listener: INetListenner<IBaseModel?>, result: HttpResult<*>) {
        mainHandler.post { listener.onResult(result) }
    }
}
