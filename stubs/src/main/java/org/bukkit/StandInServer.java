// Stands in for the Minecraft server: loads a plugin jar by its plugin.yml and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		run(loader, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
	
	@SuppressWarnings("unchecked")
	public static void run(ClassLoader loader, BufferedReader console) throws Exception {
		new File("plugins").mkdir();
		Bukkit.players.clear();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		String line;
		while((line = console.readLine()) != null && !line.equals("stop")) {
			String[] words = line.trim().split(" +");
			if(words.length < 2)
				continue;
			String name = words[0].equals("join") || words[0].equals("op") ? words[1] : words[0];
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.players.computeIfAbsent(name, Player::new);
			if(words[0].equals("op"))
				((Player) sender).op = true;
			else if(words[1].startsWith("/")) {
				String label = words[1].substring(1);
				// No permission from plugin.yml is checked before onCommand here, unlike Bukkit,
				// which tests it first.
				if(!commands.containsKey(label))
					sender.sendMessage("Unknown command");
				else if(!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length)))
					sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
			}
		}
		plugin.onDisable();
	}
	
}
