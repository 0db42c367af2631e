// Bukkit 1.12 API stand-in.
package org.bukkit;

public enum ChatColor {

	DARK_GREEN('2'), GREEN('a'), RED('c');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text[i + 1])) > -1) {
				text[i] = '\u00a7';
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}

	/**
	 * Throws on null, where Bukkit returns null.
	 */
	public static String stripColor(String input) {
		return input.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
