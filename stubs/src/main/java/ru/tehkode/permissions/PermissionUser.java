// Stands in for PermissionsEx's PermissionUser: a user's groups, a list under users.NAME.group in plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionUser {
	
	static final File file = new File("plugins/PermissionsEx/permissions.yml");
	
	String name;
	
	public PermissionUser(String name) {
		this.name = name;
	}
	
	public void addGroup(String group) {
		change(group, true);
	}
	
	public void removeGroup(String group) {
		change(group, false);
	}
	
	@SuppressWarnings("unchecked")
	void change(String group, boolean add) {
		// Reloads the file on every change and saves it at once, unlike PermissionsEx, which keeps
		// users in memory through its backend.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String path = "users." + name + ".group";
		List<String> groups = cfg.get(path) == null ? new ArrayList<>() : (List<String>) cfg.get(path);
		if(groups.contains(group) == add)
			return;
		if(add)
			groups.add(group);
		else
			groups.remove(group);
		cfg.set(path, groups);
		file.getParentFile().mkdirs();
		try {
			cfg.save(file);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
}
