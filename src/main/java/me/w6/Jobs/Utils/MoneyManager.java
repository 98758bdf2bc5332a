/*
 * Keeps each player's balance as the integer "<uuid>-Money" in a YAML file loaded once into a
 * shared configuration; setMoney replaces it, addMoney and removeMoney read, adjust and write it,
 * and each change saves the whole file.
 */
package me.w6.Jobs.Utils;

import java.io.File;

import me.w6.Jobs.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MoneyManager {
	
	public static File file = new File("plugins/Money/", "money.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static int getMoney(Player p) {
		// getInt gives 0 when no entry exists, so an unregistered player reads as having no money.
		return cfg.getInt(p.getUniqueId() + "-Money");
	}
	
	public static void setMoney(Player p, int amount) {
		cfg.set(p.getUniqueId() + "-Money", amount);
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}
	
	public static void addMoney(Player p, int amount) {
		// A missing balance counts as 0, so adding 5 to a new entry stores 5.
		int moneybefore = cfg.getInt(p.getUniqueId() + "-Money");
		int moneyafter = moneybefore + amount;
		cfg.set(p.getUniqueId() + "-Money", moneyafter);
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}
	
	public static void removeMoney(Player p, int amount) {
		int moneybefore = cfg.getInt(p.getUniqueId() + "-Money");
		// The result is not floored at zero: removing 15 from 10 stores -5.
		int moneyafter = moneybefore - amount;
		cfg.set(p.getUniqueId() + "-Money", moneyafter);
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}

}
