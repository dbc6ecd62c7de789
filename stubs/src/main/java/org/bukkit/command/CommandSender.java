// Stands in for Bukkit's CommandSender: here the console, which prints to standard output.
package org.bukkit.command;

public class CommandSender {
	
	public void sendMessage(String message) {
		System.out.println(message);
	}
	
}
