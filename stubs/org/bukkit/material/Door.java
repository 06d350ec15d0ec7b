// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.material;

public class Door extends MaterialData {
	public Door(int typeId, byte data) {
		super(typeId, data);
	}

	public boolean isOpen() {
		return (getData() & 4) == 4;
	}
}
