// Stands in for the PermissionsEx plugin: hands out the users kept in plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	
	public static PermissionUser getUser(String name) {
		return new PermissionUser(name);
	}
	
}
