/*
 * Hands the entered text to the fragment so it can open a punch card.
 */
package app.home

class TextInputHandler(private val fragment: HomeFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        fragment.openPunchCard(text)
    }
}
