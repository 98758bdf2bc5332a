/*
 * Stores each player's job in a YAML file and pays players for breaking blocks that fit their job.
 * The file is loaded once into a shared static configuration; each write method sets the entry
 * "<uuid>-Job" and saves the whole file at once, and getJob reads the same in-memory copy. The
 * block-break handler, registered by Main, looks up the job and pays through MoneyManager.
 */
package me.w6.Jobs.Utils;

import java.io.File;
import java.util.Random;

import me.w6.Jobs.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class JobManger implements Listener {
	
	/**
	 * In the plugin data folder, relative to the server's working directory. Loaded once, when
	 * the class is first used.
	 */
	public static File file = new File("plugins/Jobs/", "jobs.yml");
	/**
	 * All reads and writes in this class go through this one in-memory copy; each save writes the
	 * whole copy back to the file.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Resets the job to the unemployed value even if one was set; on a failed save the error is
	 * printed and reported to the player, but the in-memory value stays changed.
	 */
	public static void registerPlayer(Player p) { 
		cfg.set(p.getUniqueId() + "-Job", "Arbeitslos");
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}
	
	public static void leaveJob(Player p) {
		cfg.set(p.getUniqueId() + "-Job", "Arbeitslos");
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}
	
	/**
	 * The job string is stored as given, without checking; the command passes only the three known
	 * names.
	 */
	public static void joinJob(Player p, String Job) {
		cfg.set(p.getUniqueId() + "-Job", Job);
		try {
			cfg.save(file);
		} catch (Exception e) {
			e.printStackTrace();
			p.sendMessage(Main.getPrefix() + "§cEin Fehler ist aufgetreten!");
		}
	}
	
	public static String getJob(Player p) {
		// Players without a stored entry count as unemployed
		return cfg.getString(p.getUniqueId() + "-Job", "Arbeitslos");
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
			// A player has one job, so at most one branch pays. nextInt(3) gives 0, 1 or 2 with
			// equal chance, so a log pays 5, 10 or 15, averaging 10.
			if(getJob(p).equalsIgnoreCase("Holzfäller")) {
				if(e.getBlock().getType() == Material.LOG || e.getBlock().getType() == Material.LOG_2) {
					Random random = new Random();
					int random123 = random.nextInt(3);
					if(random123 == 0) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e5 Euro §7erhalten!");
						MoneyManager.addMoney(p, 5);
					}
					if(random123 == 1) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e10 Euro §7erhalten!");
						MoneyManager.addMoney(p, 10);
					}
					if(random123 == 2) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e15 Euro §7erhalten!");
						MoneyManager.addMoney(p, 15);
					}
				}
			}
			if(getJob(p).equalsIgnoreCase("Erdabbauer")) {
				// Dirt, mycelium and grass pay 1, 3 or 5, averaging 3.
				if(e.getBlock().getType() == Material.DIRT || e.getBlock().getType() == Material.MYCEL || e.getBlock().getType() == Material.GRASS) {
					Random random = new Random();
					int random123 = random.nextInt(3);
					if(random123 == 0) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e1 Euro §7erhalten!");
						MoneyManager.addMoney(p, 1);
					}
					if(random123 == 1) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e3 Euro §7erhalten!");
						MoneyManager.addMoney(p, 3);
					}
					if(random123 == 2) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e5 Euro §7erhalten!");
						MoneyManager.addMoney(p, 5);
					}
				}
			}
			
			if(getJob(p).equalsIgnoreCase("Farmer")) {
				// Wheat, carrot, potato and sugar cane blocks pay 10, 12 or 20, averaging 14; only
				// the type is checked, so crops broken before they are grown pay too.
				if(e.getBlock().getType() == Material.CROPS || e.getBlock().getType() == Material.CARROT || e.getBlock().getType() == Material.POTATO || e.getBlock().getType() == Material.SUGAR_CANE_BLOCK) {
					Random random = new Random();
					int random123 = random.nextInt(3);
					if(random123 == 0) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e10 Euro §7erhalten!");
						MoneyManager.addMoney(p, 10);
					}
					if(random123 == 1) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e12 Euro §7erhalten!");
						MoneyManager.addMoney(p, 12);
					}
					if(random123 == 2) {
						p.sendMessage(Main.getPrefix() + "§7Du hast §e20 Euro §7erhalten!");
						MoneyManager.addMoney(p, 20);
					}
				}
			}
	}	
}
