package com.bririmex.sdk.auth

class AuthPost(private val type: String, private val jsc: String) {
    override fun toString(): String {
        // The jsc constructor value is sent under the JSON key token.
        return """{
  "type":"$type",
  "token": "$jsc"
}"""
    }
}
