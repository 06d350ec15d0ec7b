// Stand-in for the Permissions plug-in, not the real plug-in: a plug-in named "Permissions" whose
// handler reads plugins/Permissions/grants.txt when enabled. The console server loads it only when
// that file exists.
package com.nijikokun.bukkit.Permissions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;

import com.nijiko.permissions.PermissionHandler;

public class Permissions extends JavaPlugin {
	public static final File GRANTS = new File("plugins/Permissions/grants.txt");
	private PermissionHandler handler;

	public PermissionHandler getHandler() {
		return handler;
	}

	public void onEnable() {
		try {
			handler = new PermissionHandler(Files.readAllLines(GRANTS.toPath()));
		} catch (IOException e) {
			throw new IllegalStateException("Permissions: cannot read " + GRANTS, e);
		}
	}

	public void onDisable() {
	}
}
