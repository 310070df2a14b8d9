package com.velmetra.libs.storage

/** The kind of result that a toast reports. */
class Status
