// Stand-in for the Flutter embedding's key character combiner: joins a dead key with the next one.
package O0

import android.view.KeyCharacterMap

class s_2 {
    private var combiningCharacter = 0

    /** The character to report for a code point, or null when there is none yet. */
    fun a(codePoint: Int): Char? {
        // Zero gives null here; Flutter's combiner has no such check and returns the character 0.
        if (codePoint == 0) return null
        var character = codePoint
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            val accent = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            character = if (combiningCharacter != 0) KeyCharacterMap.getDeadChar(combiningCharacter, accent) else accent
            combiningCharacter = if (combiningCharacter != 0) 0 else accent
        } else if (combiningCharacter != 0) {
            val combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint)
            if (combined > 0) character = combined
            combiningCharacter = 0
        }
        return character.toChar()
    }
}
