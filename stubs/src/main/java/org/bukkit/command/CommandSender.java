// Stands in for Bukkit's CommandSender: here the console, which prints to standard output and has every permission.
package org.bukkit.command;

public class CommandSender {
	
	public void sendMessage(String message) {
		System.out.println(message);
	}
	
	public boolean hasPermission(String permission) {
		return true;
	}
	
}
