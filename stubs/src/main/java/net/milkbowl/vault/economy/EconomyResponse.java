// Vault API stand-in.
package net.milkbowl.vault.economy;

/**
 * Empty here; Vault's reports the amount, the balance and whether it succeeded.
 */
public class EconomyResponse {
}
