package com.syvavel.tnwz.event

/** Posted when the stored user has changed. */
class RefreshUserEvent
