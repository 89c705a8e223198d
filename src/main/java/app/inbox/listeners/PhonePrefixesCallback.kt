package app.inbox.listeners

import request.RequestListener

/** Told of the phone prefixes request's answer, under the name the prefixes repository uses. */
typealias PhonePrefixesCallback = RequestListener
