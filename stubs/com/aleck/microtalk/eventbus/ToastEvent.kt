// Stand-in for the MicroTalk library (com.aleck.microtalk, not served): a toast request posted on
// EventBus, shown by MicroTalk.
package com.aleck.microtalk.eventbus

class ToastEvent(val msg: String)
