package com.cyrizo.a101.app.utils

/** The choices of the profile photo sheet. */
enum class PhotoOption { TAKE_PHOTO, SELECT_PHOTO, REMOVE_PHOTO }
