/*
 * Runs the plugin end to end through StandInServer and checks what it prints and the YAML files it
 * leaves behind. Each test feeds console lines such as "op NAME", "join NAME", "NAME /command
 * args", "console /command args" and "stop" to run, which captures all standard output as text.
 * clear deletes both files before every test, so each run starts with default messages and no
 * groups. groups reads the stored group list back from permissions.yml.
 */
package de.belvilin.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class PexAddonTest {
	
	static final String prefix = "§8[§cPexAddon§8] ";
	
	static final File messages = new File("plugins/PexAddon/messages.yml"), permissions = new File("plugins/PermissionsEx/permissions.yml");
	
	@Before
	public void clear() {
		// Each file goes before its folder because a folder is only deleted once empty; both calls
		// just return false when nothing is there.
		for(File file : new File[] {messages, permissions}) {
			file.delete();
			file.getParentFile().delete();
		}
	}
	
	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// UTF-8 on both sides keeps the § colour characters intact, and the finally restores the
		// real stream even if the server throws.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			StandInServer.run(getClass().getClassLoader(), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}
	
	Object groups(String name) {
		return YamlConfiguration.loadConfiguration(permissions).get("users." + name + ".group");
	}
	
	@Test
	public void enableWritesDefaultsOrReadsEditedFile() throws Exception {
		// The plugin turns & codes into §, so the default prefix '&8[&cPexAddon&8] ' prints as
		// prefix.
		assertTrue(run().startsWith(prefix + "§7Das Plugin wurde erfolgreich §aaktviert\n"));
		assertEquals("messages:\n  prefix: '&8[&cPexAddon&8] '\n  kickmessage: '&cYour rank has been &eupdated'\n  rankaddmessage: '&7The player has &egots &7the rank'\n  rankremovemessage: '&7The player has &eclosed &7the rank'\n  nopermission: '&7No Permission'\n", Files.readString(messages.toPath()));
		// The second run must use the edited prefix and keep the shortened file as written,
		// without adding the missing keys back.
		Files.writeString(messages.toPath(), "messages:\n  prefix: '&aEdited '\n");
		assertTrue(run().startsWith("§aEdited §7Das Plugin"));
		assertEquals("messages:\n  prefix: '&aEdited '\n", Files.readString(messages.toPath()));
	}
	
	@Test
	public void disable() throws Exception {
		// stop ends the console loop, so the op line after it never runs and the disable messages
		// are the last output.
		assertTrue(run("stop", "op admin").endsWith(prefix + "§7Das Plugin wurde erfolgreich §cdeaktiviert\n" + prefix + "§7Version: §61.0\n"));
	}
	
	@Test
	public void helpForZeroAndOneArgument() throws Exception {
		// Each of the four commands prints the help header once, and four matches split the text
		// into five pieces.
		assertEquals(5, run("op admin", "admin /group", "admin /group x", "admin /rang", "admin /rang x").split("\\[admin\\] §eEnglish Version").length);
	}
	
	@Test
	public void addKicksOnlineTargetOnly() throws Exception {
		// bob is online after join, carl never joins, and the console's messages print without a
		// [name] tag.
		String out = run("op admin", "join bob", "admin /group add bob vip", "console /group add carl vip");
		assertEquals(List.of("vip"), groups("bob"));
		assertEquals(List.of("vip"), groups("carl"));
		assertTrue(out.contains("bob was kicked: §cYour rank has been §eupdated\n[admin] " + prefix + "§7The player has §egots §7the rank\n"));
		assertTrue(out.contains("\n" + prefix + "§7The player has §egots"));
		// Two adds give two matches, hence three pieces.
		assertEquals(3, out.split("has §egots").length);
		assertFalse(out.contains("carl was kicked"));
	}
	
	@Test
	public void remove() throws Exception {
		// Both groups are added before bob is online, so only the removal kicks him; /rang acts
		// like /group.
		String out = run("op admin", "admin /group add bob vip", "admin /group add bob mod", "join bob", "admin /rang remove bob vip");
		assertEquals(List.of("mod"), groups("bob"));
		assertTrue(out.contains("bob was kicked: §cYour rank has been §eupdated\n[admin] " + prefix + "§7The player has §eclosed §7the rank\n"));
	}
	
	@Test
	public void noPermission() throws Exception {
		assertTrue(run("join eve", "eve /group add eve vip").contains("\n[eve] §7No Permission\n"));
		// A refused command must not create the permissions file.
		assertFalse(permissions.exists());
	}
	
	@Test
	public void twoArgumentsGiveNothing() throws Exception {
		// Passes only if a version line is followed directly by a prefixed line, so the
		// two-argument add, run between enable and disable, must print nothing, not even the usage
		// line.
		assertTrue(run("op admin", "admin /group add bob").contains("§61.0\n" + prefix));
	}
	
}
