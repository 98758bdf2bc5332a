// Stand-in for a Bukkit server: loads the plug-in named by plugin.yml and plays console lines to it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final PrintStream out;
	private final Map<String, StandInPlayer> players = new HashMap<>();
	/** The names that have joined, kept by main in players.txt across runs. */
	private final Set<String> played = new HashSet<>();
	private final CommandSender console;
	public JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
		console = message -> out.println("[console] " + message);
	}

	/** Reads plugin.yml from the plug-in's classes folder or jar, gives it its commands and enables it. */
	public void load(File classesOrJar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { classesOrJar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Bukkit.pluginManager = new PluginManager();
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put(name.toString(), new Command());
		}
		plugin.onEnable();
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	/** One console line: "join <name>", "<name> /<command> [args]", "/<command> [args]" or "<name> break <MATERIAL>". */
	public void type(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].startsWith("/")) {
			command(console, words);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words.length == 2 && words[0].equals("join")) {
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			played.add(words[1]);
		} else if (words.length == 3 && words[1].equals("break")) {
			Material material;
			try {
				material = Material.valueOf(words[2]);
			} catch (IllegalArgumentException e) {
				out.println("Unknown material: " + words[2]);
				return;
			}
			// This block only reports its material and has no world or location, unlike a Bukkit
			// block.
			Bukkit.pluginManager.callEvent(new BlockBreakEvent(() -> material, player(words[0])));
		} else {
			out.println("Cannot read: " + line);
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = plugin.getCommand(label);
		if (command == null) {
			out.println("Unknown command: " + words[0]);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private class StandInPlayer implements Player {

		private final String name;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public UUID getUniqueId() {
			// The id depends on the name's UTF-8 bytes alone, so a name keeps its id across runs;
			// a real online server takes the id from the player's account.
			return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public boolean hasPlayedBefore() {
			return played.contains(name);
		}
	}

	/** Starts with the plug-in at the given path (default target/classes) and reads lines until the input ends. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args.length > 0 ? args[0] : "target/classes"));
		Path playedFile = Paths.get("players.txt");
		if (Files.exists(playedFile)) {
			server.played.addAll(Files.readAllLines(playedFile, StandardCharsets.UTF_8));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.type(line);
			}
		}
		server.plugin.onDisable();
		Files.write(playedFile, server.played, StandardCharsets.UTF_8);
	}
}
