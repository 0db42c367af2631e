// Bukkit 1.12 API stand-in.
package org.bukkit.block;

public interface BlockState {
}
