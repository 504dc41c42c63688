/*
 * Immutable value that holds either plain text or an SVG string, tagged by a private enum, so each
 * factory sets exactly one payload field. Callers branch on the content with onType, passing a
 * TypeCallback that receives the one value that is set.
 */
package at.lanrotix.app.entity;

import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Objects;

public class TextBlock {

	public static TextBlock fromSvg(String svg) {
		if (svg == null) throw new IllegalArgumentException("svg must not be null");
		return new TextBlock(TextBlockType.SVG, null, svg);
	}

	public static TextBlock fromText(String text) {
		if (text == null) throw new IllegalArgumentException("text must not be null");
		return new TextBlock(TextBlockType.TEXT, text, null);
	}

	/**
	 * Calls exactly one callback method. The default branch throws only if TextBlockType gains a
	 * constant without a case here.
	 */
	public void onType(TypeCallback callback) {
		switch (textBlockType) {
			case TEXT:
				callback.onText(text);
				break;
			case SVG:
				callback.onSVG(svg);
				break;
			default:
				throw new UnexpectedDataException("Unknown type: " + textBlockType);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		TextBlock textBlock = (TextBlock) o;
		// All three fields take part, so a text block and an SVG block are never equal, even when
		// they hold the same string.
		return Objects.equal(text, textBlock.text) &&
				Objects.equal(textBlockType, textBlock.textBlockType) &&
				Objects.equal(svg, textBlock.svg);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(text, textBlockType, svg);
	}

	@Override
	public String toString() {
		return "TextBlock{" +
				"text='" + text + '\'' +
				", textBlockType=" + textBlockType +
				", svg=" + svg +
				'}';
	}

	private enum TextBlockType {
		TEXT, SVG
	}

	public interface TypeCallback {
		void onText(String text);

		void onSVG(String svg);
	}

	private final TextBlockType textBlockType;
	private final String text;
	private final String svg;

	private TextBlock(TextBlockType textBlockType, String text, String svg) {
		this.textBlockType = textBlockType;
		this.text = text;
		this.svg = svg;
	}
}
