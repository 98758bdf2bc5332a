// Stand-in for the Bukkit API: StandInServer fills commands from plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Null for a command that plugin.yml does not declare. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
