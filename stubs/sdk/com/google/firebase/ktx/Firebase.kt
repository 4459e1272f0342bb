// Stand-in for Firebase's Kotlin entry point object (not served); the products hang extensions on it.
package com.google.firebase.ktx

object Firebase
