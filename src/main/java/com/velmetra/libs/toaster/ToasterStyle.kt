package com.velmetra.libs.toaster

/** The look of a toast. */
interface ToasterStyle
