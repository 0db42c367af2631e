// Bukkit 1.12 API stand-in.
package org.bukkit.material;

public class MaterialData {

	private final byte data;

	/**
	 * Keeps only the data byte, while Bukkit's MaterialData also records a material type.
	 */
	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
