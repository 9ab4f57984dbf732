// Stands in for the Minecraft server: it loads the plugins and runs console lines.
package org.bukkit;

import com.calredor.mineapi.MineAPI;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.server.PacketStatusOutServerInfo;
import net.minecraft.server.PacketStatusOutServerInfo.ServerPing;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		final Server server = new Server();
		final List<Map<String, Object>> descriptions = new ArrayList<>();
		for (URL url : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
			descriptions.add(new Yaml().load(url.openStream()));
		}
		// A plugin that names a soft dependency is enabled after those that name none.
		descriptions.sort(Comparator.comparing(description -> description.containsKey("softdepend")));
		// Bukkit orders plugins by the names listed under depend and softdepend, not by whether a
		// softdepend key is present.
		for (Map<String, Object> description : descriptions) {
			server.load((String) description.get("name"), String.valueOf(description.get("version")),
					(String) description.get("main"));
		}
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(server, in.nextLine());
		}
	}

	public JavaPlugin load(String name, String version, String main) throws Exception {
		final JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.name = name;
		plugin.version = version;
		plugin.enabled = true;
		plugins.put(name, plugin);
		plugin.onEnable();
		return plugin;
	}

	public void run(CommandSender sender, String line) throws Exception {
		final String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			final PlayerJoinEvent event = new PlayerJoinEvent(new Player(words[1], new InetSocketAddress(words[2], 25565)));
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		} else if (words[0].equals("ping")) {
			final PacketStatusOutServerInfo packet = new PacketStatusOutServerInfo(new ServerPing("Server 1.8.8", 47,
					"A Minecraft Server", new ArrayList<>()));
			if (isPluginEnabled("MineAPI")) {
				((MineAPI) getPlugin("MineAPI")).sendPacket(new InetSocketAddress(words[1], 25565).toString(), packet);
			}
			sender.sendMessage("version: " + packet.b.versionName + " (protocol " + packet.b.protocol + ")\nmotd: "
					+ packet.b.motd + "\nplayers: " + packet.b.players);
		} else if (commands.containsKey(words[0])) {
			commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}

	public Server getPluginManager() {
		return this;
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).enabled;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * This only clears the flag and prints a line, while Bukkit's disablePlugin also calls the
	 * plugin's onDisable.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.enabled = false;
		sendMessage("Disabling " + plugin.name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * This makes a command for any name asked, while Bukkit returns null for a name that no
	 * plugin.yml declares.
	 */
	public Command getPluginCommand(String name) {
		return commands.computeIfAbsent(name, label -> new Command());
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
