/*
 * Lists eight contract types whose id on the wire is the constant's own name.
 */
package com.cyrizo.a101.app.utils

/**
 * The consent and contract types the server knows; [value] is the id asked for in consent/{id}
 * and the type named in the user's consent definitions.
 */
enum class ContractContent {
    KVKK, MEMBERSHIP, SMS, EMAIL, CALL, PUSH, ACQUIESCENCE_TEXT, TOM;

    /**
     * The property and the function both return the constant's name; KVKK, for example, yields
     * "KVKK".
     */
    val value: String get() = name

    fun value(): String = name
}
