// Stands in for Bukkit's Command: the name of a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
	
	String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
}
