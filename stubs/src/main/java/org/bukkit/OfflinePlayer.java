// Bukkit 1.12 API stand-in.
package org.bukkit;

public interface OfflinePlayer {
}
