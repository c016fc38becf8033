package com.http

/**
 * What a request hands to its [INetListenner].
 */
interface IBaseModel
