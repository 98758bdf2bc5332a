/*
 * Plugin entry point: on enable it stores the running instance for static access, registers
 * JobManger's block-break handler and the join listener, and binds the money and job commands to
 * their executors; it also holds the chat prefix used in every message.
 */
package me.w6.Jobs;

import me.w6.Jobs.Commands.JobCommand;
import me.w6.Jobs.Commands.MoneyCommand;
import me.w6.Jobs.Listener.JoinListener;
import me.w6.Jobs.Utils.JobManger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	
	
	private static String prefix = "§8[§9Jobs§8]";
	
	public void onEnable()
	{
		instance = this;
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JobManger(), this);
		pm.registerEvents(new JoinListener(), this);
		
		getCommand("money").setExecutor(new MoneyCommand());
		getCommand("job").setExecutor(new JobCommand());
		
	}
	
	public void onDisable()
	{
	}
	
	public static String getPrefix()
	{
		return prefix;
	}
	public static Main getInstance()
	{
		return instance;
	}
}
