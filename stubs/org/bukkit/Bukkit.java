// Stand-in for the Bukkit API: only what the plug-in calls; StandInServer sets the plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
