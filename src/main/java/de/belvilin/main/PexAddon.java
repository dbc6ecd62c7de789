/*
 * Plugin entry point that makes sure the message file exists, reports enable and disable on the
 * console, and handles the group or rang command for adding or removing a PermissionsEx group on a
 * player. onEnable must run before onCommand or onDisable, because both read their texts through
 * the MessagesManager it creates. The command first checks the sender's permission. With zero or
 * one argument it prints bilingual usage help. With three arguments it changes the group, kicks
 * the target if they are online, and confirms to the sender.
 */
package de.belvilin.main;

import de.belvilin.documents.Messages;
import de.belvilin.documents.MessagesManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PexAddon extends JavaPlugin{
	
	
	/**
	 * Set in onEnable and null until then.
	 */
	MessagesManager mPA;
	
	
	public void onEnable() {
		
		registerListener();
		registerCMD();
		mPA = new MessagesManager();
		// Defaults are written only when the YAML file is missing, so texts in an existing file
		// are kept.
		if(mPA.exist() == false)
			mPA.create();
		
		Bukkit.getConsoleSender().sendMessage(mPA.getMessage(Messages.Prefix) + "§7Das Plugin wurde erfolgreich §aaktviert");
		Bukkit.getConsoleSender().sendMessage(mPA.getMessage(Messages.Prefix) + "§7Version: §61.0");
		
	}
	
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(mPA.getMessage(Messages.Prefix) + "§7Das Plugin wurde erfolgreich §cdeaktiviert");
		Bukkit.getConsoleSender().sendMessage(mPA.getMessage(Messages.Prefix) + "§7Version: §61.0");

	}
	
	public void registerListener() {
		
	}
	
	public void registerCMD() {
		
	}
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage line. Two arguments, or more
	 * than three, get no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
		//group <add | remove> <spieler> <rang>
		
		if(cmd.getName().equalsIgnoreCase("group") || cmd.getName().equalsIgnoreCase("rang"))
			if(p.hasPermission("group.group")) {
				// Zero and one argument print the same help block.
				if(args.length == 0) {
					p.sendMessage("§7(===== " + mPA.getMessage(Messages.Prefix) + " §7=====)");
					p.sendMessage("§eEnglish Version§7:");
					p.sendMessage("§e/group add <player> <rank> §8» §cADDS §7a §erank");
					p.sendMessage("§e/group remove <player> <rank> §8» §7Removes a §erank");
					p.sendMessage("§e ");
					p.sendMessage("§eGerman Version§7:");
					p.sendMessage("§e/rang add <Spieler> <Rang> §8» §7Fügt einen §eRang §cHINZU");
					p.sendMessage("§e/rang remove <Spieler> <Rang> §8» §7Entfernt einen §eRang");
					p.sendMessage("§7(===== " + mPA.getMessage(Messages.Prefix) + " §7=====)");
				}
				if(args.length == 1) {
					p.sendMessage("§7(===== " + mPA.getMessage(Messages.Prefix) + " §7=====)");
					p.sendMessage("§eEnglish Version§7:");
					p.sendMessage("§e/group add <player> <rank> §8» §cADDS §7a §erank");
					p.sendMessage("§e/group remove <player> <rank> §8» §7Removes a §erank");
					p.sendMessage("§e ");
					p.sendMessage("§eGerman Version§7:");
					p.sendMessage("§e/rang add <Spieler> <Rang> §8» §7Fügt einen §eRang §cHINZU");
					p.sendMessage("§e/rang remove <Spieler> <Rang> §8» §7Entfernt einen §eRang");
					p.sendMessage("§7(===== " + mPA.getMessage(Messages.Prefix) + " §7=====)");
				}
				// Acts only on exactly three arguments: the action, a player name and a group
				// name. Any first word other than add or remove does nothing.
				if(args.length == 3) {
					if(args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("remove"))
						if(args[0].equalsIgnoreCase("add")) {
							// Bukkit.getPlayer finds an online player by name. If it returns null
							// the group is still changed, but nobody is kicked.
							Player target = Bukkit.getPlayer(args[1]);
							if(target != null) {
								PermissionUser user = PermissionsEx.getUser(args[1]);
								user.addGroup(args[2]);
								// The online target is kicked with the configured kick text after
								// the group has been added.
								target.kickPlayer(mPA.getMessage(Messages.KickMessage));
								p.sendMessage(mPA.getMessage(Messages.Prefix) + mPA.getMessage(Messages.RankAddMessage));
							} else {
								PermissionUser user = PermissionsEx.getUser(args[1]);
								user.addGroup(args[2]);
								p.sendMessage(mPA.getMessage(Messages.Prefix) + mPA.getMessage(Messages.RankAddMessage));
							}
						}
						// This is a separate if rather than else-if, but args[0] cannot match both
						// words, so at most one branch runs.
						if(args[0].equalsIgnoreCase("remove")) {
							Player target = Bukkit.getPlayer(args[1]);
							if(target != null) {
								PermissionUser user = PermissionsEx.getUser(args[1]);
								user.removeGroup(args[2]);
								target.kickPlayer(mPA.getMessage(Messages.KickMessage));
								p.sendMessage(mPA.getMessage(Messages.Prefix) + mPA.getMessage(Messages.RankRemoveMessage));
							} else {
								PermissionUser user = PermissionsEx.getUser(args[1]);
								user.removeGroup(args[2]);
								p.sendMessage(mPA.getMessage(Messages.Prefix) + mPA.getMessage(Messages.RankRemoveMessage));
							}
						}
				}
			} else {
				// A sender without group.group gets only the no-permission text, without the
				// prefix.
				p.sendMessage(mPA.getMessage(Messages.NoPermission));
			}
		
		return true;
		
	}

}
