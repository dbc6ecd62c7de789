// Stands in for Bukkit's Player: an online player; an operator has every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	
	String name;
	
	public boolean op;
	
	public Player(String name) {
		this.name = name;
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public boolean hasPermission(String permission) {
		return op;
	}
	
	public void kickPlayer(String message) {
		System.out.println(name + " was kicked: " + message);
		Bukkit.players.remove(name);
	}
	
}
