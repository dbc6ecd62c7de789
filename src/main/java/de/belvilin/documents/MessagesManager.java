/*
 * Keeps the plugin's chat texts in a YAML file under plugins/PexAddon, writes default texts into
 * it on request and returns entries with colour codes translated. The configuration is read from
 * disk once, when the object is built. create() fills that same in-memory configuration before
 * saving, so getMessage returns the defaults right after create() without a reload.
 */
package de.belvilin.documents;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesManager {
	
	
	File ordner = new File("plugins//PexAddon");
	
	File file = new File("plugins//PexAddon//messages.yml");
	
	/**
	 * Loaded once, at construction, before create() can run; create() then writes into this same
	 * object.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public void create() {
		
		try {
			
			// mkdir creates only the last folder, so this relies on the plugins folder already
			// existing.
			ordner.mkdir();
			
			file.createNewFile();

			cfg.set("messages.prefix", "&8[&cPexAddon&8] ");
			cfg.set("messages.kickmessage", "&cYour rank has been &eupdated");
			cfg.set("messages.rankaddmessage", "&7The player has &egots &7the rank");
			cfg.set("messages.rankremovemessage", "&7The player has &eclosed &7the rank");
			cfg.set("messages.nopermission", "&7No Permission");
			
			cfg.save(file);
			
		} catch(IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public boolean exist() {
		
		if(file.exists())
			return true;
		return false;
		
	}
	
	/**
	 * Each key maps to one path under messages, and every '&' becomes '§', so "&8[" turns into
	 * "§8[". A key with no matching branch yields an empty string.
	 */
	public String getMessage(Messages message) {
		
		if(message.equals(Messages.Prefix)) {
			return cfg.getString("messages.prefix").replaceAll("&", "§");
		} else if(message.equals(Messages.KickMessage)) {
			return cfg.getString("messages.kickmessage").replaceAll("&", "§");
		} else if(message.equals(Messages.RankAddMessage)) {
			return cfg.getString("messages.rankaddmessage").replaceAll("&", "§");
		} else if(message.equals(Messages.RankRemoveMessage)) {
			return cfg.getString("messages.rankremovemessage").replaceAll("&", "§");
		} else if(message.equals(Messages.NoPermission)) {
			return cfg.getString("messages.nopermission").replaceAll("&", "§");
		}
		return "";
		
	}
	

}
