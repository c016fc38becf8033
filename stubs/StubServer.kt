// Replacement for the app's server, which can't be had here. It listens on port 8080 and answers
// POST /api/pointshop/itemclass with the item classes that itemclass.json beside it holds for the
// posted cid (an empty list for a cid it doesn't hold). Tests start and stop it themselves.
package stubs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object StubServer {
    private var server: HttpServer? = null

    fun start() {
        val itemClasses: Map<String, List<Map<String, String>>> = Gson().fromJson(
            File("stubs/itemclass.json").readText(),
            object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type
        )
        server = HttpServer.create(InetSocketAddress(8080), 0).apply {
            createContext("/api/pointshop/itemclass") { exchange ->
                val form = exchange.requestBody.reader().readText().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                val answer = mapOf("code" to 200, "msg" to "ok", "data" to mapOf("list" to (itemClasses[form["cid"]] ?: emptyList())))
                val body = Gson().toJson(answer).toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
