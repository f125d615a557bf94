/*
 * Pairs one glyph character with the icon font that draws it.
 */
package app.icons;

public interface Icon {

    char getCharacter();

    IconFont getTypeface();
}
