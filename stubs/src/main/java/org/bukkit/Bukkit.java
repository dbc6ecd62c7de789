// Stands in for Bukkit's static server access: the console and the players online.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	
	public static final Map<String, Player> players = new HashMap<>();
	
	static final CommandSender console = new CommandSender();
	
	public static CommandSender getConsoleSender() {
		return console;
	}
	
	public static Player getPlayer(String name) {
		return players.get(name);
	}
	
}
