/*
 * Pins PhoneFormatter's email check and word capitalizer, run under Robolectric.
 */
package app.dialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneFormatterTest {

    @Test
    fun emailValidationRejectsEmptyAndMalformedAddresses() {
        assertTrue(PhoneFormatter.isValidEmail("ayse@example.com"))
        assertFalse(PhoneFormatter.isValidEmail(""))
        assertFalse(PhoneFormatter.isValidEmail(null))
        assertFalse(PhoneFormatter.isValidEmail("ayse@"))
    }

    @Test
    fun capitalizeWordsKeepsInputWhenAWordIsEmpty() {
        // The expected output has a space after every word, the last one included.
        assertEquals("Ab Cd ", PhoneFormatter.capitalizeWords("ab cd"))
        // With two spaces, one word is empty, and the input comes back unchanged.
        assertEquals("ab  cd", PhoneFormatter.capitalizeWords("ab  cd"))
    }
}
