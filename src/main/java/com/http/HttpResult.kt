package com.http

/**
 * The server's answer: [code] 200 with [data] on success; a failed call gets a failure code,
 * the error in [msg] and no data.
 */
class HttpResult<T>(var code: Int = 0, var msg: String? = null, var data: T? = null) : IBaseModel
