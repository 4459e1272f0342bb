package common

/** An id as it arrives in a link or extra, without surrounding blanks. */
fun String.normalize(): String = trim()
