/*
 * Command handler that fetches the caller's balance through MoneyManager.getMoney and sends it
 * back after Main's prefix.
 */
package me.w6.Jobs.Commands;

import me.w6.Jobs.Main;
import me.w6.Jobs.Utils.MoneyManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoneyCommand implements CommandExecutor {
	/**
	 * Handles /money: tells a player their own balance; non-players only get an error.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			p.sendMessage(Main.getPrefix() + "§7Dein Kontostand beträgt §e" + MoneyManager.getMoney(p) + " Euro§7.");
		} else {
			sender.sendMessage(Main.getPrefix() + "§cDu musst ein Spieler sein!");
		}
		// Every branch returns true, so Bukkit never follows the reply with the usage line from
		// plugin.yml.
		return true;
	}

}
